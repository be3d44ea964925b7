package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import filters.adapters.CategoryFilterAdapter;
import filters.adapters.CategoryFilterItem;
import filters.tasks.InstructionInfo;
import filters.listeners.CategoryAllClickListener;
import filters.listeners.CategoryCountObserver;
import filters.listeners.ScrollVisibilityListener;

/**
 * A row of category chips over a task list: "all" plus one chip per category (from
 * {@link CategoryFilterAdapter}), with a line describing the current selection.
 */
public class CategoryFiltersView extends LinearLayout {

    /** Told when the chosen categories change; filtered is false when all are shown. */
    public interface OnFilterChangedListener {
        void onFilterChanged(boolean filtered);
    }

    public final CategoryFilterAdapter adapter = new CategoryFilterAdapter();
    public Chip allCategoryChip;
    public PccTextView stateDescriptionText;
    public View allCategoryShadow;
    public RecyclerView categoryList;
    public LinearLayoutManager layoutManager;
    /** An "all" check box a screen may place with the chips (none by default). */
    public CheckBox checkBox;

    public CategoryFiltersView(Context context) {
        this(context, null);
    }

    public CategoryFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_category_filters, this, true);
        allCategoryChip = findViewById(R.id.category_filter_all);
        stateDescriptionText = findViewById(R.id.current_state_description_text);
        allCategoryShadow = findViewById(R.id.all_category_shadow);
        categoryList = findViewById(R.id.horizontal_scroll);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        categoryList.setLayoutManager(layoutManager);
        categoryList.setAdapter(adapter);
        categoryList.addOnScrollListener(new ScrollVisibilityListener(this, layoutManager));
        allCategoryChip.setChecked(true);
        allCategoryChip.setOnClickListener(new CategoryAllClickListener(this));
        allCategoryChip.setClickable(false);
        adapter.countLiveData.observeForever(new CategoryCountObserver(this));
    }

    public void setOnFilterChangedListener(OnFilterChangedListener listener) {
        adapter.categoryClickListener = listener;
    }

    /** The tasks the chosen categories let through; each bind and chip change posts a new list. */
    public LiveData<List<InstructionInfo>> getPatchLiveData() {
        return adapter.filteredTasksLiveData;
    }

    /** The names of the chosen categories; empty when all are shown. */
    public List<String> getSelectedFilterString() {
        List<String> names = new ArrayList<>();
        for (CategoryFilterItem item : adapter.items) {
            if (item.checked) {
                names.add(item.category.getName());
            }
        }
        return names;
    }

    /**
     * Shows the categories of the given tasks and filters them. After a refresh the chosen
     * categories that still occur stay chosen; otherwise the view starts from "all".
     */
    @SuppressWarnings("unchecked")
    public void bind(LifecycleOwner owner, List tasks, boolean refreshing) {
        List<CategoryFilterItem> previous = adapter.items;
        adapter.allTasks = new ArrayList<InstructionInfo>(tasks);
        List<CategoryFilterItem> categories = new ArrayList<>(adapter.computeCategories(adapter.allTasks));
        Collections.sort(categories);
        boolean anyChecked = false;
        for (CategoryFilterItem item : categories) {
            int index = previous.indexOf(item);
            item.checked = refreshing && index >= 0 && previous.get(index).checked;
            anyChecked |= item.checked;
        }
        adapter.items = categories;
        adapter.notifyDataSetChanged();
        allCategoryChip.setChecked(!anyChecked);
        allCategoryChip.setClickable(anyChecked);
        adapter.applyFilters();
    }
}
