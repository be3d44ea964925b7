package filters.categories;

import android.view.View;

import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFilterAdapter;
import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFiltersView;

/**
 * The "all categories" chip: clears the chosen types, so every category shows, and stops taking
 * clicks while all are shown.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryFiltersView view;

    public CategoryClickListener(CategoryFiltersView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CategoryFilterAdapter adapter = view.adapter;
        if (adapter != null) {
            adapter.selectedTypes.clear();
            adapter.applySelection();
            adapter.countLive.setValue(0);
            adapter.notifyFiltersChanged();
        }
        view.allCategoryChip.setChecked(true);
        view.allCategoryChip.setClickable(false);
    }
}
