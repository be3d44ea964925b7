package filters.categories;

import androidx.lifecycle.Observer;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFiltersView;

/**
 * Follows the number of chosen categories: with some chosen, the "all" chip is unchecked and
 * clickable and the description counts them; with none, "all" is checked again.
 */
public final class SelectionObserver implements Observer<Integer> {
    public final CategoryFiltersView view;

    public SelectionObserver(CategoryFiltersView view) {
        this.view = view;
    }

    @Override
    public void onChanged(Integer count) {
        if (count == null) {
            return;
        }
        if (count > 0) {
            view.allCategoryChip.setChecked(false);
            view.allCategoryChip.setClickable(true);
            view.currentStateDescriptionText.setText(view.getResources()
                    .getQuantityString(R.plurals.category_selected_filters, count, count));
        } else {
            view.allCategoryChip.setChecked(true);
            view.allCategoryChip.setClickable(false);
            view.currentStateDescriptionText.setText(R.string.category_filter_all);
        }
    }
}
