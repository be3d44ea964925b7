/*
 * Generic RecyclerView adapter that inflates one data-binding layout per row and binds each list
 * element, plus the context, into it. setItems swaps in the caller's list and refreshes every row.
 * Each bind gives the row the selected or default background based on selectedPosition, runs the
 * optional binder callbacks, and wires clicks to whichever listeners are set. onItemClicked passes
 * clicks through the base class and then to onItemClickListener and clickListener.
 */
package filters.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import pe.recycler.RecyclerAdapter;
import pe.resources.AppResources;

public class GenericListAdapter<T> extends RecyclerAdapter implements Filterable {

    /**
     * Held by reference, not copied; it may be null until setItems is called, and getItemCount
     * treats null as zero rows.
     */
    public List<T> items;
    public int layoutId; //the resource id for the item layout.
    public LayoutInflater inflater;
    public ItemClickListener<T> itemClickListener;
    /** More per-row bind callbacks, under the names screens set them by; each runs like itemClickListener. */
    public ItemClickListener<T> binder, itemBinder;
    /** Row click listeners under the names screens set them by; told like RecyclerAdapter's listener. */
    public RecyclerAdapter.Listener onItemClickListener, clickListener;

    /**
     * Color resource for unselected rows, resolved through AppResources.getColor on each bind.
     */
    public int defaultBackground = R.color.white;

    public interface ItemClickListener<T> {
        void onItemClick(GenericListAdapter<T>.ItemViewHolder item, int position);
    }

    public class ItemViewHolder extends RecyclerAdapter<GenericListAdapter<T>.ItemViewHolder>.ViewHolder {

        public T item;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        public void bind(T item) {
            // The item is kept on the holder so click callbacks can read holder.item.
            this.item = item;
            dataBinding.setVariable(3,item);
            dataBinding.setVariable(2,GenericListAdapter.this.context);
            dataBinding.l();
        }
    }

    public GenericListAdapter(Context context, int layoutId) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public void setItems(List<T> items) {
        this.items = items;
        // Refreshes everything with notifyDataSetChanged; there is no diffing, so all visible rows
        // rebind.
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // Throws if items is null or position is out of range, as List.get does.
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new ItemViewHolder(binding);
    }

    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final GenericListAdapter<T>.ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
        // equals compares the boxed selectedPosition by value, so any position matches correctly;
        // with selectedPosition 2, row 2 gets the selected color and every other row gets
        // defaultBackground.
        holder.view.setBackgroundColor(AppResources.getColor(context, selectedPosition.equals(Integer.valueOf(position)) ? R.color.default_selected_item_background :defaultBackground));

        // Each bind hands the row's clicks to the listener.
        if(itemClickListener != null) holder.view.setOnClickListener(v -> itemClickListener.onItemClick(holder, holder.getAdapterPosition()));
        // binder and itemBinder run at bind time with the bind position, not on click, so they can
        // adjust the row each time it is bound.
        if (binder != null) binder.onItemClick(holder, position);
        if (itemBinder != null) itemBinder.onItemClick(holder, position);
        // When any of listener, onItemClickListener or clickListener is set, this replaces the
        // listener set just above; the replacement calls itemClickListener first and then
        // holder.onClick, so both paths still fire.
        if (listener != null || onItemClickListener != null || clickListener != null) holder.view.setOnClickListener(v -> {
            // getAdapterPosition is read at click time, so it reflects moves made since binding,
            // and it can be NO_POSITION (-1) if the row has already been removed.
            if (itemClickListener != null) itemClickListener.onItemClick(holder, holder.getAdapterPosition());
            holder.onClick(v);
        });
    }

    @Override
    public void onItemClicked(android.view.View view, int position) {
        // The base handling runs first, then onItemClickListener, then clickListener.
        super.onItemClicked(view, position);
        if (onItemClickListener != null) onItemClickListener.onItemClick(view, position);
        if (clickListener != null) clickListener.onItemClick(view, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        onBindViewHolder((ItemViewHolder)viewHolder, position);
    }

    @Override
    public Filter getFilter() {
        // A new ItemFilter is returned on each call.
        return new ItemFilter();
    }

    public static class ItemFilter extends Filter {

        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            return null;
        }

        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {

        }
    }

}
