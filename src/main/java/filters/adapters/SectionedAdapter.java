/*
 * Sectioned list adapter built on SectionedRecyclerAdapter. View type 0 rows bind the item and
 * context and are highlighted when isSectionSelected returns true for the item's id. Type 1 rows
 * bind the whole SectionEntry into a disabled header view. Sort text comes from the item's label
 * at itemIndex.
 */
package filters.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

import androidx.databinding.DataBindingUtil;
import filters.listeners.ItemLabelProvider;
import pe.recycler.RecyclerAdapter;
import pe.resources.AppResources;
import pe.teldania.SectionEntry;
import filters.section.SectionedRecyclerAdapter;
import pe.teldania.SortableItem;
import pe.view.ViewUtils2;

public class SectionedAdapter<T extends ItemLabelProvider> extends SectionedRecyclerAdapter {

    public int itemLayoutId;
    public int headerLayoutId = R.layout.list_section_header_default;
    /**
     * Label index passed to getLabel by getText; it starts at -1 until a caller changes it.
     */
    public int itemIndex;

    public SectionedAdapter(Context context, int itemLayoutId) {
        super(context);
        this.itemLayoutId = itemLayoutId;
        this.itemIndex = -1;
    }

    public class SectionViewHolder extends RecyclerAdapter<SectionedAdapter<T>.SectionViewHolder>.ViewHolder {
        public T item;

        public SectionViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        public void bind(SectionEntry item) {
            dataBinding.setVariable(11,item);
            dataBinding.l();
        }
    }

    /** Shows the given items in their sections (the dispensed supplies of an order). */
    public void setDispensedHistory(java.util.List<? extends SortableItem> items) {
        // Passes the list straight to setSectionItems.
        setSectionItems(items);
    }

    @Override
    public String getText(SortableItem val) {
        // Casts to T and forwards to the typed overload, so a subclass can change the text by
        // overriding getText(T).
        return SectionedAdapter.this.getText((T) val);
    }

    public String getText(T val) {
        // Passes itemIndex, which is -1 unless set, to the item's getLabel.
        return val.getLabel(itemIndex);
    }

    @Override
    public void onSectionItemClick(View val, int index) {
        ((TextView)val.findViewById(R.id.left_text)).setText(items.get(index).title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        // Only view types 0 and 1 are handled; header roots are disabled as soon as they are
        // inflated.
        switch(viewType) {
            case 0:
                binding =
                        DataBindingUtil.inflate(inflater, itemLayoutId, parent, false);
                break;
            case 1:
                binding =
                        DataBindingUtil.inflate(inflater, headerLayoutId, parent, false);
                binding.l.setEnabled(false);
                break;
        }

        return new SectionViewHolder(binding);
    }

    public void onBindViewHolder(SectionViewHolder holder, int position) {
         // The base bind runs first, and the type-specific binding below is applied on top of it.
         super.onBindViewHolder(holder, position);

        int itemType = getItemViewType(position);
        final T item = (T) items.get(position).item;
        switch (itemType) {
            case 0:
                holder.item = item;
                holder.dataBinding.setVariable(3, item);
                holder.dataBinding.setVariable(2, sectionContext);
                holder.dataBinding.l();
                // A selected item gets default_selected_item_background; every other item is set
                // back to white, which clears any highlight left on a recycled view.
                final int background = isSectionSelected(item.getId()) ? R.color.default_selected_item_background : R.color.white;
                holder.view.setBackgroundColor(AppResources.getColor(sectionContext, background));
                break;
            case 1:
                holder.bind(items.get(position));
                // Header rows get null passed as their click listener on every bind.
                ViewUtils2.setOnClickListener(holder.dataBinding.l, null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.ViewHolder holder, int position) {
        // Both framework overloads cast and forward; the cast holds because onCreateViewHolder
        // only creates SectionViewHolder.
        onBindViewHolder((SectionViewHolder)holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((SectionViewHolder)holder, position);
    }
}
