/*
 * Shows each OrderBodySite in the public items list as a chip labelled with its description;
 * getItemCount and onBindViewHolder read that list directly, so code that changes items must also
 * notify the adapter. Each bind hands the chip's close icon a RemoveItemListener holding this
 * adapter and the holder itself, not the position it was bound at.
 */
package filters.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;

import filters.medication.OrderBodySite;

/**
 * The chosen body sites as chips; a chip's close icon removes its site (RemoveItemListener),
 * and every change of the list is published on itemLiveData.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.BodySiteViewHolder> {

    public final List<OrderBodySite> items = new ArrayList<>();
    public final MutableLiveData<List<OrderBodySite>> itemLiveData = new MutableLiveData<>();

    public static class BodySiteViewHolder extends RecyclerView.ViewHolder {
        public final Chip chip;

        public BodySiteViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; the list_item_body_site_chip layout must contain
            // body_site_chip, or chip is null and the first bind throws.
            chip = itemView.findViewById(R.id.body_site_chip);
        }
    }

    @Override
    public BodySiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodySiteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_body_site_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(BodySiteViewHolder holder, int position) {
        holder.chip.setText(items.get(position).getDescription());
        // Recycled holders are bound again, so each bind replaces the previous close listener with
        // one for the current row.
        holder.chip.setOnCloseIconClickListener(new RemoveItemListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
