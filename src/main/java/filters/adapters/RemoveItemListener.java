package filters.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import filters.medication.OrderBodySite;

/**
 * Removes the bound body site when its remove button is clicked.
 */
public final class RemoveItemListener implements View.OnClickListener {

    public final BodySiteAdapter adapter;
    public final BodySiteAdapter.BodySiteViewHolder holder;

    public RemoveItemListener(BodySiteAdapter adapter, BodySiteAdapter.BodySiteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View val) {
        BodySiteAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = holder;
        int position = viewHolder.f();
        // Negative positions are ignored. Only a position of 0 or more changes the list, the
        // listener or the view.
        if (position >= 0 ) {
            adapter.bodySites.remove(position);
            List<OrderBodySite> x = adapter.bodySites;
            // The listener receives the adapter's own list after the removal.
            adapter.bodySitesListener.onBodySitesChanged(x);
            adapter.notifyDataSetChanged();
        }
    }
}
