package filters.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;

public class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final CategoryFiltersView categoryFilters;
    public final LinearLayoutManager layoutManager;

    public ScrollVisibilityListener(CategoryFiltersView categoryFiltersView, LinearLayoutManager linearLayoutManager) {
        this.categoryFilters = categoryFiltersView;
        this.layoutManager = linearLayoutManager;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // On every scroll event: shows the all-categories shadow (VISIBLE is 0) when the first
        // visible position is positive, otherwise hides it with GONE (8).
        this.categoryFilters.allCategoryShadow.setVisibility(this.layoutManager.findFirstVisibleItemPosition() > 0 ? 0 : 8);
    }
}
