/*
 * Wraps an inflated layout with a nested scroll view, a recycler view, two lists of linked items
 * and a bottom FAB, and keeps bottom padding on the content equal to the FAB's room. Three flags
 * drive the FAB: fabShown, fabLocked (stays shown through scroll hides) and fabEnabled. Every
 * visibility change goes through the final setFabVisible, which calls the overridable
 * updatePadding. A drag on the scroll view hides an unlocked, shown FAB, and a one-second timer
 * then resets it. An error mode saves the FAB's look so a caller can put it back later.
 */
package com.norsatix.ceandroid.ui.uicomponent.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import filters.medication.OrderAdministrationHistory;
import com.annimon.stream.function.Function;
import pe.handlers.LinkedOrderAdministrationClickHandler;
import pe.handlers.LinkedServiceDocumentationClickHandler;
import pe.garlania.OrderHolder;
import filters.iteration.ListSource;
import pe.lifecycle.LifecycleFactory;
import pe.evnovel.MapIterator;
import pe.valbefen.LinkedOrderAdapter;
import pe.resources.ResourceStyleables;
import app.documentation.ServiceDocumentation;
import filters.medpass.LinkedServiceDocumentationAdapter;
import pe.taltevo.DocumentationSession;
import pe.view.ViewUtils2;

/**
 * A layout hosting a NestedScrollView with a FAB at the bottom that ensures that the scrollable content
 * isn't obscured by the FAB.
 */
public class FabNestedScrollView extends LinearLayout {

    public NestedScrollView nestedScrollView;
    public MaterialButton fabButton;
    public RecyclerView recyclerView;
    public ViewGroup nestedScrollChild;
    public ViewGroup linkedOrderAdministrationContent;
    public RecyclerView linkedOrderAdministrationRecycler;
    public LiveData<Integer> fabVisibilityData;
    public ViewGroup linkedServiceDocumentationContent;
    public RecyclerView linkedServiceDocumentationRecycler;


    public boolean fabShown;
    public boolean fabLocked; //locked in shown position
    public String fabText;
    public int fabIcon;
    public int defaultFabHeight;
    public OnClickListener fabClickListener;
    public LinkedOrderAdministrationClickedListener linkedOrderAdministrationListener;
    public LinkedServiceDocumentationClickedListener linkedServiceDocumentationListener;
    public LifecycleFactory fabHelper;

    public FabNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public FabNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FabNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The text read here is applied only after inflation, by setFabText below.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceStyleables.FabNestedScrollView,
                defStyleAttr, 0);
        try {
            // index of the FAB text attribute
            fabText = typedArray.getString(1);
        } finally {
            typedArray.recycle();
        }

        // A subclass override runs before that subclass's own field initializers. While it
        // inflates, nestedScrollChild is still null, so addView keeps the inflated views in this
        // layout.
        inflateView(context);

        // These lookups must come before resetFab, because setFabVisible and updatePadding use
        // fabButton, recyclerView and linkedOrderAdministrationContent.
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        fabButton = findViewById(R.id.fab_button);
        recyclerView = findViewById(R.id.recycler_view);
        nestedScrollChild = findViewById(R.id.nested_scroll_child);
        linkedOrderAdministrationContent = findViewById(R.id.linked_order_administration_content_view);
        linkedOrderAdministrationRecycler = findViewById(R.id.linked_order_administration_recycler_view);
        linkedServiceDocumentationContent = findViewById(R.id.linked_service_documentation_content_view);
        linkedServiceDocumentationRecycler = findViewById(R.id.linked_service_documentation_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // defaultFabHeight is still 0 here; since resetFab leaves the unlocked FAB GONE, the
        // padding comes out 0 either way.
        resetFab();
        setFabText(fabText);
        // The nested-scrolling flag is set on each touch, so it follows fabShown as of the latest
        // event rather than the moment fabShown changed.
        nestedScrollView.setOnTouchListener((view, event) -> {
            //When the FAB is shown, allow nested scrolling in the scroll view.  Hide the
            //fab when nested scrolling occurs. Note that this doesn't override the scrolling
            //logic itself.
            nestedScrollView.setNestedScrollingEnabled(fabShown);
            // Only a drag hides; a tap leaves the FAB as it is, and hideFab itself does nothing
            // while locked.
            if (fabShown && event.getAction() == MotionEvent.ACTION_MOVE) {
                hideFab();
            }
            //return false to allow the touch event to continue...we're just observing.
            return false;
        });

        defaultFabHeight = (int) getResources().getDimensionPixelSize(R.dimen.default_fab_height);
    }

    public void setLinkedOrderAdministration(@NonNull List<OrderAdministrationHistory> orderAdministrations) {
        // A null list throws NullPointerException here, before any view changes.
        Objects.requireNonNull(orderAdministrations);
        ListSource<OrderAdministrationHistory> source = new ListSource<>(orderAdministrations);
        Function<OrderAdministrationHistory, DocumentationSession> mapper = DocumentationSession::new;
        // Each history entry becomes a DocumentationSession, in list order.
        Iterator<DocumentationSession> iterator = new MapIterator<>(source, mapper);
        List<DocumentationSession> displayedDisplayedOrderAdministrations = new ArrayList<>();
        while (iterator.hasNext()) {
            displayedDisplayedOrderAdministrations.add(iterator.next());
        }
        // An empty list leaves the whole section GONE.
        linkedOrderAdministrationContent.setVisibility(displayedDisplayedOrderAdministrations.isEmpty() ? GONE : VISIBLE);
        LinkedOrderAdapter adapter = new LinkedOrderAdapter();
        adapter.items = displayedDisplayedOrderAdministrations;
        adapter.listener = new LinkedOrderAdministrationClickHandler(this);
        linkedOrderAdministrationRecycler.setAdapter(adapter);
        linkedOrderAdministrationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Padding is recomputed because whether this section is VISIBLE decides, in updatePadding,
        // which view carries the FAB clearance.
        this.updatePadding();
    }

    public void setLinkedServiceDocumentation(@NonNull List<ServiceDocumentation> serviceDocumentations) {
        // Follows the same flow as the order administrations: each ServiceDocumentation becomes an
        // OrderHolder, an empty list hides the section, and a click handler built on this view is
        // attached.
        Objects.requireNonNull(serviceDocumentations);
        ListSource<ServiceDocumentation> source = new ListSource<>(serviceDocumentations);
        Function<ServiceDocumentation, OrderHolder> mapper = OrderHolder::new;
        Iterator<OrderHolder> iterator = new MapIterator<>(source, mapper);
        List<OrderHolder> displayedServiceDocumentations = new ArrayList<>();
        while (iterator.hasNext()) {
            displayedServiceDocumentations.add(iterator.next());
        }
        linkedServiceDocumentationContent.setVisibility(displayedServiceDocumentations.isEmpty() ? GONE : VISIBLE);
        LinkedServiceDocumentationAdapter adapter = new LinkedServiceDocumentationAdapter();
        adapter.items = displayedServiceDocumentations;

        adapter.listener = new LinkedServiceDocumentationClickHandler(this);
        linkedServiceDocumentationRecycler.setAdapter(adapter);
        linkedServiceDocumentationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    public void resetFab() {
        // fabShown is cleared even while locked; a locked FAB then stays visible, but the touch
        // listener turns nested scrolling off.
        fabShown = false;
        if (!fabLocked) {
            setFabVisible(false);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Intercept the views added by the caller and redirect them into the nested scroll child
        // once it exists.
        if (nestedScrollChild == null) {
            // Reached while nestedScrollChild is still null, as for the views the inflater adds
            // during construction. Views added later, such as children declared in XML, go into
            // the scroll child at the caller's index.
            super.addView(child, index, params);
        } else {
            //delegate all views to the nested view
            nestedScrollChild.addView(child, index, params);
        }
    }

    public void inflateView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_fab_nested_scroll_view, this, true);
    }

    public void updatePadding() {
        //We need to add padding to the recycler view so that the FAB doesn't
        //"cover over" the contents of the scroll view.
        int padding = 0;
        // Only VISIBLE counts here, while the subclass override also counts INVISIBLE. Example: a
        // 16px padding dimen and a 4px elevation give 2*16-4 = 28, and with a 56px FAB height the
        // padding is 84.
        if (fabButton.getVisibility() == VISIBLE) {
            int fabPadding = (int) ((getResources().getDimension(R.dimen.fab_top_bottom_padding)) * 2
                    - getResources().getDimension(R.dimen.documentation_card_elevation));
            padding = fabPadding + defaultFabHeight;

        }
        // While linked order administrations show, the clearance moves to their section and the
        // recycler view's bottom padding is cleared.
        if (linkedOrderAdministrationContent.getVisibility() == VISIBLE) {
            linkedOrderAdministrationContent.setPadding(0, 0, 0, padding);
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            recyclerView.setPadding(0, 0, 0, padding);
        }
    }

    public void hideFab() {
        if (!fabLocked) {
            clearAnimation();
            fabShown = false;
            setFabVisible(false);
            // The animator has no target and changes nothing; it serves only as a 1000 ms delay
            // before resetFab, which hides the FAB again unless it was locked in the meantime.
            // Each call starts its own delay.
            ValueAnimator animator = ObjectAnimator.ofInt(0, 1);
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    resetFab();
                }
            });
            animator.start();
        }

    }

    public void showFab() {
        fabShown = true;
        setFabVisible(true);
    }

    public final void setFabVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden FAB takes no room. Clip-to-padding is off while the FAB
        // shows, so rows can scroll into the padded strip behind it.
        fabButton.setVisibility(visible ? VISIBLE : GONE);
        recyclerView.setClipToPadding(!visible);
        // This runs the subclass override when there is one, and setFabVisible is final, so every
        // visibility change reaches it.
        updatePadding();
    }


    /** Whether the FAB shows and takes clicks (a form still incomplete keeps it hidden), as FabRecyclerView's fabEnabled. */
    public boolean fabEnabled = true;

    public void setFabEnabled(boolean enabled) {
        fabEnabled = enabled;
        fabButton.setEnabled(enabled);
        // setFabShown ignores fabLocked, so disabling hides even a locked FAB, and enabling shows
        // it without locking.
        setFabShown(enabled);
    }

    /** Shows the FAB and keeps it shown while the content scrolls. */
    public void enableFab() {
        fabLocked = true;
        showFab();
    }

    /** Unlocks and hides the FAB. */
    public void disableFab() {
        fabLocked = false;
        resetFab();
    }

    /** Back to the starting state: an unlocked FAB is hidden. */
    public void initialize() {
        resetFab();
    }

    /** Shows the FAB for the screen's one action (Link/Unlink, New entry) and keeps it shown; the space under the content follows. */
    public void refresh() {
        enableFab();
    }

    /**
     * reset, show, activate, collapseFab and hide are plain aliases for resetFab, showFab,
     * enableFab and hideFab.
     */
    public void reset() {
        resetFab();
    }

    public void show() {
        showFab();
    }

    public void activate() {
        enableFab();
    }

    public void collapseFab() {
        // Does nothing while the FAB is locked, because hideFab checks fabLocked.
        hideFab();
    }

    public void hide() {
        hideFab();
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setFabIcon(int iconResource) {
        // A value of 0 is recorded in fabIcon but leaves the button's current icon in place.
        this.fabIcon = iconResource;
        if (iconResource != 0) {
            fabButton.setIconResource(iconResource);
        }
    }

    public void setFabText(@Nullable final String text) {
        // fabText keeps null as given; only the button receives the empty string.
        this.fabText = text;
        String localFabText = text == null ? "" : text;
        fabButton.setText(localFabText);
    }

    public void setOnFabClickListener(OnClickListener listener) {
        // Kept in a field so setShowingErrors can capture it as the default listener.
        this.fabClickListener = listener;
        ViewUtils2.setOnClickListener(fabButton, listener);
    }

    public void setOnLinkedOrderAdministrationClickedListener(LinkedOrderAdministrationClickedListener listener) {
        this.linkedOrderAdministrationListener = listener;
    }

    public void setOnLinkedServiceDocumentationClickedListener(LinkedServiceDocumentationClickedListener listener) {
        this.linkedServiceDocumentationListener = listener;
    }

    /** "Next error" mode of the medication pass: the fab state before it, restored when it ends. */
    private boolean showingErrors;
    public androidx.lifecycle.LifecycleOwner errorOwner;
    public LiveData<Integer> errorNavigation;
    private int defaultFabIcon;
    private String defaultFabText;
    private OnClickListener defaultFabClickListener;
    private boolean defaultFabShown;
    private android.content.res.ColorStateList defaultFabTint;

    public boolean getShowingErrors() {
        return showingErrors;
    }

    /** Turning error mode on remembers the current icon, text, listener, shown state and colour; turning it off gives the colour back. */
    public void setShowingErrors(boolean showing) {
        // Acts only on a change of state: a second true doesn't overwrite the saved values, so
        // they hold the FAB as it was before the first entry. Icon, text, listener and shown state
        // come back only through the getters, for the caller to reapply.
        if (showing && !showingErrors) {
            defaultFabTint = fabButton.getBackgroundTintList();
            defaultFabIcon = fabIcon;
            defaultFabText = fabText;
            defaultFabClickListener = fabClickListener;
            defaultFabShown = fabShown;
        } else if (!showing && showingErrors) {
            fabButton.setBackgroundTintList(defaultFabTint);
        }
        showingErrors = showing;
    }

    public int getDefaultFabIcon() { return defaultFabIcon; }

    public String getDefaultFabText() { return defaultFabText; }

    public OnClickListener getDefaultFabClickListener() { return defaultFabClickListener; }

    public boolean getDefaultFabShown() { return defaultFabShown; }

    public void setFabShown(boolean shown) {
        // Bypasses fabLocked, unlike resetFab and hideFab.
        fabShown = shown;
        setFabVisible(shown);
    }

    /**
     * Both listener interfaces declare no methods; the view only stores instances of them.
     */
    public interface LinkedOrderAdministrationClickedListener {
    }

    public interface LinkedServiceDocumentationClickedListener {
    }

}
