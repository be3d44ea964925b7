/*
 * Generic sectioned RecyclerView adapter for the med pass lists. Each item's section key is its
 * getSectionTitle, and headers and items are inflated from separate layouts chosen by view type.
 * Every row is bound through one data binding variable.
 */
package pe.meldeto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

import pe.recycler.RecyclerAdapter;
import pe.teldania.SectionEntry;
import pe.teldania.SortableItem;

/**
 * Sectioned list of one item type for the med pass adapters: pe.teldania's rows, with a header
 * opened wherever getSectionTitle changes. viewType 0 inflates itemLayoutId, 1 headerLayoutId.
 */
public abstract class SectionedAdapter<T extends SortableItem> extends pe.teldania.SectionedAdapter<T, SectionedAdapter<T>.ViewHolder> {

    public int itemLayoutId;
    public int headerLayoutId = R.layout.list_section_header_default;
    public int itemIndex = -1;

    public SectionedAdapter(Context context, int itemLayoutId) {
        super(context);
        this.itemLayoutId = itemLayoutId;
    }

    public class ViewHolder extends RecyclerAdapter<SectionedAdapter<T>.ViewHolder>.ViewHolder {
        public ViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        public void bind(SectionEntry row) {
            // Applies the new row immediately, so a recycled view does not keep the previous row's
            // values until the next frame.
            binding.setVariable(11, row);
            binding.executePendingBindings();
        }
    }

    public abstract String getSectionTitle(T item);

    @Override
    public String getSectionKey(T item) {
        return getSectionTitle(item);
    }

    /**
     * Writes the clicked row's section key into the view's left_text.
     */
    @Override
    public void onSectionItemClick(View view, int position) {
        ((TextView) view.findViewById(R.id.left_text)).setText(rows.get(position).sectionKey);
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value becomes the viewType that onCreateViewHolder maps: 1 to
        // headerLayoutId, anything else to itemLayoutId.
        return isHeaderAt(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == 1 ? headerLayoutId : itemLayoutId;
        // attachToParent is false because the RecyclerView attaches the view itself.
        return new ViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false));
    }
}
