/*
 * Observer of the selected-filter count that keeps the "all" chip and the state text of a
 * CategoryFiltersView in line with that count.
 */
package filters.listeners;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;

import java.util.Objects;

public final class CategoryCountObserver implements androidx.lifecycle.Observer {
    public final CategoryFiltersView categoryFiltersView;

    public CategoryCountObserver(CategoryFiltersView categoryFiltersView) {
        this.categoryFiltersView = categoryFiltersView;
    }

    @Override
    public final void onChanged(Object obj) {
        CategoryFiltersView categoryFiltersView = this.categoryFiltersView;
        Integer num = (Integer) obj;
        Objects.requireNonNull(categoryFiltersView);
        // A null count is ignored and leaves the view unchanged.
        if (num != null) {
            // A positive count unchecks "all" and shows the plural text for that count, such as
            // the form for 3 when three filters are selected.
            if (num.intValue() > 0) {
                categoryFiltersView.allCategoryChip.setClickable(true);
                categoryFiltersView.allCategoryChip.setChecked(false);
                categoryFiltersView.stateDescriptionText.setText(categoryFiltersView.getContext().getResources().getQuantityString(R.plurals.category_selected_filters, num.intValue(), num));
            } else if (!categoryFiltersView.allCategoryChip.isChecked()) {
                categoryFiltersView.allCategoryChip.setClickable(true);
                categoryFiltersView.allCategoryChip.performClick();
            }
        }
    }
}
