package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.indexheaderlist.PinnedHeaderRecycleView;
import com.norsatix.ceandroid.R;

import java.util.Map;

import pe.rallazo.ExpandHandAdapter;
import pe.zoom.ScreenZoomPrefs;
import pe.stream.IteratorWrapper;

/**
 * A reusable component containing a {@link PinnedHeaderRecycleView} along with an expand hand
 * layout and an empty list icon and text.
 */
public class ExpandableHeaderRecyclerView extends LinearLayout {

    public ViewGroup emptyListLayout;
    public ViewGroup rootLayout;
    public PinnedHeaderRecycleView pinnedHeaderRecycler;

    public ViewGroup expandHandLayout;
    public ImageView emptyIcon;
    public PccTextView emptyText;

    /**
     * Stays 0 unless assigned directly. The adapter listener applies it on its next layout pass.
     */
    public int bottomPadding;
    public int[] screenLocation = new int[2];
    /** The list under the short name screens use, and the height of a screen's action button over it. */
    public PinnedHeaderRecycleView list;
    public int actionButtonHeight;
    /** Whether the screen wants a section index beside the list (this view draws none itself). */
    public boolean indexEnabled = true;
    private boolean marginListenerActive;
    private boolean listenersRemovedOnDetach;

    /**
     * Pushes the empty list layout up by the amount the root layout extends below the screen.
     */
    public ViewTreeObserver.OnGlobalLayoutListener emptyLayoutMarginListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // getLocationOnScreen writes x into index 0 and y into index 1. The array is reused on
            // every layout pass.
            rootLayout.getLocationOnScreen(screenLocation);
            int yLocation = screenLocation[1] + rootLayout.getHeight();
            String tag = ScreenZoomPrefs.TAG;
            int screenHeight = rootLayout.getResources().getDisplayMetrics().heightPixels;

            // Example: top at 300 px, height 1700 and screen height 1920 give a bottom of 2000, so
            // the bottom margin becomes 80. When the root fits on screen, the previous margin is
            // left as it was.
            if (yLocation - screenHeight >= 0 && ((ViewGroup.MarginLayoutParams) emptyListLayout.getLayoutParams()).bottomMargin != yLocation - screenHeight) {
                // This cast requires the parent of emptyListLayout to be a ConstraintLayout.
                ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) emptyListLayout.getLayoutParams();
                lp.setMargins(0, 0, 0, yLocation - screenHeight);
                emptyListLayout.setLayoutParams(lp);
            }
        }
    };

    /**
     * Shows the expand hand and removes the bottomPadding when the adapter has entries and none of them
     * is set; otherwise hides the expand hand and adds back the bottomPadding.
     */
    public ViewTreeObserver.OnGlobalLayoutListener adapterLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            RecyclerView.Adapter adapter = pinnedHeaderRecycler.getAdapter();
            // With any other adapter type, the expand hand and the padding are left untouched.
            if (adapter instanceof ExpandHandAdapter) {
                ExpandHandAdapter expandHandAdapter = (ExpandHandAdapter) adapter;
                Map<?, Boolean> displayHand = expandHandAdapter.handStates;
                // Show the expand hand when there are entries and none of them is set
                if (!displayHand.isEmpty() && !IteratorWrapper.of(displayHand.values()).match(Boolean::booleanValue, 0)) {
                    expandHandLayout.setVisibility(View.VISIBLE);
                    pinnedHeaderRecycler.setPadding(0, 0, 0, 0);
                } else {
                    expandHandLayout.setVisibility(View.GONE);
                    pinnedHeaderRecycler.setPadding(0, 0, 0, bottomPadding);
                }
            }
        }
    };

    public ExpandableHeaderRecyclerView(Context context) {
        this(context, null);
    }

    public ExpandableHeaderRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableHeaderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.view_expandable_header_recycler_view, this, true);
        rootLayout = findViewById(R.id.root_layout);
        pinnedHeaderRecycler = findViewById(R.id.pinned_header_recycler_view);
        list = pinnedHeaderRecycler;
        // Registered at construction, so the expand hand is evaluated from the first layout pass.
        // Adding a listener to a dead observer throws IllegalStateException, which is why isAlive
        // is checked first.
        ViewTreeObserver adapterObservers = pinnedHeaderRecycler.getViewTreeObserver();
        if (adapterObservers.isAlive()) {
            adapterObservers.addOnGlobalLayoutListener(adapterLayoutListener);
        }

        expandHandLayout = findViewById(R.id.expand_hand_layout);
        emptyListLayout = findViewById(R.id.empty_list_layout);
        emptyIcon = findViewById(R.id.empty_icon);
        emptyText = findViewById(R.id.empty_text);
    }

    /**
     * If list is empty, hide the recycler view, show empty list text and icon, remove the listener
     * which adds the bottomPadding and add another listener that adjusts the empty layout margin
     *
     * @param isEmpty whether the list is empty
     */
    public void updateEmptyState(boolean isEmpty) {
        // Repeated calls with the same state do nothing, so neither listener is added twice. A
        // GONE empty layout matches neither branch and is never updated.
        if (emptyListLayout.getVisibility() == View.VISIBLE && !isEmpty ||
                emptyListLayout.getVisibility() == View.INVISIBLE && isEmpty) {
            // only update if transitioning from empty to not empty or the opposite
            emptyListLayout.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
            // The hand is hidden on entering the empty state. On leaving it, the hand stays GONE
            // until the adapter listener's next pass decides.
            if (expandHandLayout.getVisibility() == View.VISIBLE && isEmpty) {
                expandHandLayout.setVisibility(GONE);
            }

            pinnedHeaderRecycler.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);

            ViewTreeObserver rootViewObservers = rootLayout.getViewTreeObserver();
            ViewTreeObserver adapterObservers = pinnedHeaderRecycler.getViewTreeObserver();
            marginListenerActive = isEmpty;
            listenersRemovedOnDetach = false;

            if (isEmpty) {
                if (rootViewObservers.isAlive()) {
                    // Exactly one listener stays active: the margin listener while the list is
                    // empty, the adapter listener otherwise.
                    rootViewObservers.addOnGlobalLayoutListener(emptyLayoutMarginListener);
                }
                adapterObservers.removeOnGlobalLayoutListener(adapterLayoutListener);
            } else {
                rootViewObservers.removeOnGlobalLayoutListener(emptyLayoutMarginListener);
                if (adapterObservers.isAlive()) {
                    adapterObservers.addOnGlobalLayoutListener(adapterLayoutListener);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listenersRemovedOnDetach) {
            listenersRemovedOnDetach = false;
            getViewTreeObserver().addOnGlobalLayoutListener(marginListenerActive ? emptyLayoutMarginListener : adapterLayoutListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ViewTreeObserver observers = getViewTreeObserver();
        observers.removeOnGlobalLayoutListener(adapterLayoutListener);
        observers.removeOnGlobalLayoutListener(emptyLayoutMarginListener);
        listenersRemovedOnDetach = true;
        super.onDetachedFromWindow();
    }

    /**
     * @return the pinned header recycler view of this component
     */
    public PinnedHeaderRecycleView getPinnedHeaderRecyclerView() {
        return pinnedHeaderRecycler;
    }

    public void setEmptyIcon(int iconId) {
        emptyIcon.setImageResource(iconId);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setExpandHandMessage(String message) {
        // The message view is looked up on each call and must be a child of expandHandLayout.
        PccTextView expandHandMessageTextView = expandHandLayout.findViewById(R.id.expand_hand_message);
        expandHandMessageTextView.setText(message);
    }

    public void showEmpty(boolean isEmpty) {
        updateEmptyState(isEmpty);
    }

    public void setEmpty(boolean isEmpty) {
        updateEmptyState(isEmpty);
    }

    /** While loading, the empty message stays hidden; the next updateEmptyState decides again. */
    public void setLoading(boolean loading) {
        if (loading) {
            emptyListLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void setIndexEnabled(boolean enabled) {
        indexEnabled = enabled;
    }
}
