/*
 * Builds a category filter bar. The constructor inflates a layout into this LinearLayout and looks
 * up its child views. It gives the chip list a horizontal layout manager and a scroll listener,
 * and sets the all-categories chip to checked but not clickable. The click and selection listeners
 * are created from this view, and the public fields let other code reach its views.
 */
package com.norsatix.ceandroid.ui.updates.categoryfilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import filters.categories.CategoryClickListener;
import filters.categories.CategoryListener;
import filters.categories.ScrollListener;
import filters.categories.SelectionObserver;
import androidx.lifecycle.Observer;
import pe.view.ViewUtils2;

public class CategoryFiltersView extends LinearLayout {
    public PccTextView currentStateDescriptionText;
    public View allCategoryShadow;
    public CategoryListener categoryListener;
    public ViewGroup rootView;
    /**
     * Field initializers run after super() and before the rest of the constructor body, so this
     * listener already exists when the constructor attaches it to the all-categories chip.
     */
    public View.OnClickListener categoryClickListener = new CategoryClickListener(this);
    public Chip allCategoryChip;
    public Observer<Integer> selectionListener = new SelectionObserver(this);
    /** Set by the screen that shows the bar; the chips of the horizontal list. */
    public CategoryFilterAdapter adapter;

    /**
     * The one- and two-argument constructors chain to the three-argument one, passing null
     * attributes and style 0, so every path runs the same setup.
     */
    public CategoryFiltersView(Context context) {
        this(context, null);
    }

    public CategoryFiltersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryFiltersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this view; the
        // findViewById lookups below depend on this call coming first.
        LayoutInflater.from(context).inflate(R.layout.view_filter_categories, this, true);

        rootView = (ViewGroup) findViewById(R.id.root_view);
        allCategoryShadow = findViewById(R.id.all_category_shadow);
        RecyclerView horizontalScroll = (RecyclerView) findViewById(R.id.horizontal_scroll);
        currentStateDescriptionText = (PccTextView) findViewById(R.id.current_state_description_text);
        allCategoryChip = (Chip) findViewById(R.id.category_filter_all);

        // set up views
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        horizontalScroll.setLayoutManager(layoutManager);
        // The scroll listener gets the same layout manager that was just set on the list, so both
        // work from one layout state.
        horizontalScroll.addOnScrollListener(new ScrollListener(this, layoutManager));

        // set up the all categories chip default state
        allCategoryChip.setChecked(true);
        ViewUtils2.applyClickListener(allCategoryChip, categoryClickListener);
        // This comes after the listener is attached because View.setOnClickListener makes a view
        // clickable, which would undo an earlier setClickable(false) if the helper uses it.
        allCategoryChip.setClickable(false);
        rootView.setVisibility(VISIBLE);
    }
}
