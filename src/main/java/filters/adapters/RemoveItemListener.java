package filters.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import filters.medication.OrderBodySite;

/**
 * Click handler for a remove button that deletes its row from a CategoryListAdapter.
 */
public final class RemoveItemListener implements View.OnClickListener {

    public final CategoryListAdapter adapter;
    public final CategoryListAdapter.BodySiteViewHolder holder;

    public RemoveItemListener(CategoryListAdapter adapter, CategoryListAdapter.BodySiteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View val) {
        CategoryListAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = holder;
        // The position is read at click time, not when the listener is made, so earlier removals
        // do not shift it; NO_POSITION (-1) means the holder no longer has a row, and nothing is
        // removed.
        int position = viewHolder.getAdapterPosition();
        if (position >= 0 ) {
            adapter.items.remove(position);
            List<OrderBodySite> x = adapter.items;
            // The shortened list is published to itemLiveData before the full refresh, so
            // observers see the same list the rows show.
            adapter.itemLiveData.setValue(x);
            adapter.notifyDataSetChanged();
        }
    }
}
