/*
 * Click handler for the "all" category chip that clears every category filter and shows all tasks.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;

import filters.adapters.CategoryFilterAdapter;
import filters.adapters.CategoryFilterItem;

public final class CategoryAllClickListener implements View.OnClickListener {
    public final CategoryFiltersView categoryFiltersView;

    public CategoryAllClickListener(CategoryFiltersView categoryFiltersView) {
        this.categoryFiltersView = categoryFiltersView;
    }

    @Override
    public final void onClick(View view) {
        CategoryFiltersView categoryFiltersView = this.categoryFiltersView;
        CategoryFilterAdapter categoryFilterAdapter = categoryFiltersView.adapter;
        // Resets the adapter's selected position to the first row.
        categoryFilterAdapter.selectedPosition = 0;
        // Unchecks the items shown before the switch; this runs before setItems replaces them with
        // allTasks.
        for (CategoryFilterItem categoryFilterItem : categoryFilterAdapter.items) {
            categoryFilterItem.checked = false;
        }
        categoryFilterAdapter.setItems(categoryFilterAdapter.allTasks);
        categoryFilterAdapter.notifyDataSetChanged();
        // Made non-clickable while "all" is showing; CategoryCountObserver makes it clickable
        // again when filters are chosen.
        categoryFiltersView.allCategoryChip.setClickable(false);
        categoryFiltersView.stateDescriptionText.setText(R.string.category_all_tasks_selected);
    }
}
