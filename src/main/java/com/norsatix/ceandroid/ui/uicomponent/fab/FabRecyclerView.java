/*
 * Lays out a vertical recycler view with a bottom FAB, hidden at start, and gives the list bottom
 * padding equal to the FAB's room whenever the FAB shows. Visibility follows fabShown, which
 * resetFab clears and updateFab copies from fabEnabled. Both then call updateFabLayout, which
 * applies visibility, clipping and padding together.
 */
package com.norsatix.ceandroid.ui.uicomponent.fab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.norsatix.ceandroid.R;

import pe.resources.ResourceStyleables;
import pe.view.ViewUtils2;

/**
 * A layout hosting a RecyclerView with a FAB at the bottom of the scroll area.
 */
public class FabRecyclerView extends LinearLayout {

    public MaterialButton fabButton;
    public RecyclerView recyclerView;

    public boolean fabShown;

    public FabRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FabRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FabRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String fabText;
        // Here the FAB text is at index 0 of this styleable.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceStyleables.FabRecyclerView, defStyleAttr, 0);
        try {
            // index of the FAB text attribute
            fabText = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.view_fab_recycler_view, this, true);

        fabButton = findViewById(R.id.fab_button);
        recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Must follow the findViewById calls, since updateFabLayout uses both views.
        resetFab();
        setFabText(fabText);
    }


    /** Set by a screen when the FAB should show; updateFab applies it. */
    public boolean fabEnabled;

    public void updateFab() {
        // fabEnabled starts false, so calling this before a screen sets it hides the FAB.
        fabShown = fabEnabled;
        updateFabLayout();
    }

    public void init() {
        resetFab();
    }

    public void resetFab() {
        fabShown = false;
        updateFabLayout();
    }

    public final void updateFabLayout() {

        // INVISIBLE, not GONE, so the hidden FAB keeps its place in the layout.
        fabButton.setVisibility(fabShown ? VISIBLE : INVISIBLE);
        recyclerView.setClipToPadding(!fabShown);

        int padding = 0;
        if (fabShown) {
            //We need to add padding to the recycler view so that the FAB doesn't
            //"cover over" its contents.
            int fabPadding = (int) ((getResources().getDimension(R.dimen.fab_top_bottom_padding)) * 2
                    - getResources().getDimension(R.dimen.documentation_card_elevation));
            // getHeight is 0 until the FAB has been laid out, so before the first layout pass only
            // fabPadding is applied. Example: a 16px padding dimen and a 4px elevation give 28,
            // and with a 48px button the padding is 76.
            padding = fabPadding + fabButton.getHeight();
        }
        recyclerView.setPadding(0, 0, 0, padding);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setFabIcon(int iconResource) {
        // 0 leaves the current icon.
        if (iconResource != 0) {
            fabButton.setIconResource(iconResource);
        }
    }

    public void setFabText(@Nullable final String text) {
        String localFabText = text == null ? "" : text;
        fabButton.setText(localFabText);
    }

    public void setOnFabClickListener(OnClickListener listener) {
        ViewUtils2.setOnClickListener(fabButton, listener);
    }
}
