/*
 * List adapter with expandable sections, built on BaseSectionAdapter. View type 0 rows inflate
 * itemLayoutId and bind their item; type 1 rows inflate headerLayoutId and bind the section title
 * plus an arrow that shows the entry's expanded flag. All three onBindViewHolder overloads lead
 * into the typed one, which first calls the base bind. The constructor points sectionAdapter at
 * this instance, and getText gives the base class each item's label at index 0.
 */
package filters.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

import androidx.databinding.DataBindingUtil;
import filters.listeners.ItemLabelProvider;
import pe.recycler.RecyclerAdapter;
import pe.resources.AppResources;
import pe.teldania.SortableItem;
import pe.view.ViewUtils2;

public class ExpandableAdapter<T extends ItemLabelProvider> extends BaseSectionAdapter {

    public class ExpandableViewHolder extends RecyclerAdapter.ViewHolder {

        /**
         * Filled only for item rows during bind; header holders keep whatever value they had.
         */
        public T item;
        public ViewDataBinding binding;

        public ExpandableViewHolder(ViewDataBinding binding) {
            // binding.l is passed to the base holder and also kept as view.
            super(binding.l);
            view = binding.l;
            // The click listener is attached only if sectionListener or itemClickListener is already
            // set when the holder is created. Holders made earlier stay without it.
            if(sectionListener != null || itemClickListener != null) ViewUtils2.setOnClickListener(binding.l, this);
            this.binding = binding;
        }
    }

    public ExpandableAdapter(Context context, int itemLayoutId, int groupLayoutId) {
        super(context, itemLayoutId, groupLayoutId);
        // Points the base class's sectionAdapter field at this instance, so its section callbacks
        // reach the overrides below.
        this.sectionAdapter = this;
    }

    @Override
    public void onSectionChanged(View view, int position) {
    }

    @Override
    public void onSectionItemClick(View val, int index) {
        ((TextView)val.findViewById(R.id.left_text)).setText(items.get(index).title);
        ((ImageView)val.findViewById(R.id.expand_icon))
                .setImageDrawable(expandIconFor(items.get(index).expanded));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        // Only view types 0 and 1 are handled: 0 inflates the item layout and 1 the header layout.
        switch(viewType) {
            case 0:
                binding =
                        DataBindingUtil.inflate(inflater, itemLayoutId, parent, false);
                break;
            case 1:
                binding =
                        DataBindingUtil.inflate(inflater, headerLayoutId, parent, false);
                break;
        }

        return new ExpandableViewHolder(binding);
    }

    public void onBindViewHolder(ExpandableViewHolder holder, int position) {
        // The base bind runs first, and the type-specific binding below is applied on top of it.
        super.onBindViewHolder(holder, position);

        T theItem = (T) items.get(position).item;
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 0:
                holder.item = theItem;
                holder.binding.setVariable(3, theItem);
                holder.binding.l();
                break;
            case 1:
                String header = items.get(position).title;
                // The expanded flag picks the arrow drawable: true gives ic_arrow_up, false gives
                // ic_arrow_down.
                boolean alternate = items.get(position).expanded;
                holder.binding.setVariable(12,header);
                ((AppCompatImageView) holder.binding.l.findViewById(R.id.expand_icon))
                        .setImageDrawable(expandIconFor(alternate));
                holder.binding.l();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.ViewHolder item, int position) {
        // Both framework overloads cast and forward; the cast holds because onCreateViewHolder
        // only creates ExpandableViewHolder.
        onBindViewHolder((ExpandableViewHolder)item, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder item, int position) {
        onBindViewHolder((ExpandableViewHolder)item, position);
    }

    public final Drawable expandIconFor(boolean alternate) {
        // Expanded sections show the up arrow; collapsed sections show the down arrow.
        final int resId = alternate ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down;
        Object lock = AppResources.lock;
        return sectionContext.getDrawable(resId);
    }

    @Override
    public String getText(SortableItem val) {
        // Uses label index 0, and a null label becomes an empty string so callers never receive
        // null.
        String text = ((ItemLabelProvider) val).getLabel(0);
        return text == null ? "" : text;
    }
}
