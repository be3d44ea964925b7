package filters.adapters;

import android.view.View;

/**
 * A click on a category chip checks or unchecks its category, filters the tasks again, publishes
 * the number of checked categories and tells the adapter's listener.
 */
public final class FilterChipClickListener implements View.OnClickListener {
    public final CategoryFilterAdapter adapter;

    public FilterChipClickListener(CategoryFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CategoryFilterItem item = (CategoryFilterItem) view.getTag();
        item.checked = !item.checked;
        adapter.applyFilters();
        int checked = 0;
        for (CategoryFilterItem each : adapter.items) {
            if (each.checked) {
                checked++;
            }
        }
        adapter.countLiveData.setValue(checked);
        if (adapter.categoryClickListener != null) {
            adapter.categoryClickListener.onFilterChanged(checked > 0);
        }
    }
}
