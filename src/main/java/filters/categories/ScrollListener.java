package filters.categories;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFiltersView;

/**
 * Shows the shadow beside the "all" chip while the category chips are scrolled away from the start.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final CategoryFiltersView view;
    public final LinearLayoutManager layoutManager;

    public ScrollListener(CategoryFiltersView view, LinearLayoutManager layoutManager) {
        this.view = view;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        view.allCategoryShadow.setVisibility(
                layoutManager.findFirstCompletelyVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
    }
}
