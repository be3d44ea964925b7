/*
 * Sectioned RecyclerView adapter for pick lists. It holds PickListItem objects in items, builds
 * rows from them and binds each row either as an item or as a section header. Tapping an enabled
 * item toggles its active state, clears the others first when it was inactive, and then notifies
 * every registered SelectionListener. The fast scroller bubble shows the key of the section that
 * holds a position.
 */
package pe.pririvio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.FastScroller;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import filters.listeners.KeyboardCallback;
import pe.recycler.RecyclerAdapter;
import pe.teldania.SectionEntry;
import pe.teldania.SectionedAdapter;
import pe.teldania.SortableItem;
import pe.view.ViewUtils2;

public class SelectableAdapter extends SectionedAdapter implements FastScroller.BubbleTextProvider {
    public int itemLayoutRes;
    public List<SelectionListener> selectionListeners = new ArrayList();
    /**
     * Set true on any click on an enabled item; nothing here resets it.
     */
    public boolean selectionMade = false;
    /**
     * Layout for view type 1 rows, whose root views are disabled after inflation.
     */
    public int secondaryLayoutRes;
    /**
     * Controls whether tapping an already active item deactivates it; see the toggle in onClick.
     */
    public boolean singleSelect = true;
    /**
     * When false, every position reports header type 0, so all rows bind as items.
     */
    public boolean hasHeaders = true;

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public class ItemViewHolder extends RecyclerAdapter<ItemViewHolder>.ViewHolder implements View.OnClickListener {
        public PickListItem item;
        public View rootView = this.dataBinding.l;

        public ItemViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        public void onClick(View view) {
            // Clicks on disabled items are ignored entirely, including the indicator update.
            if (this.item.isEnabledFlag()) {
                KeyboardCallback item = this.item;
                Objects.requireNonNull(SelectableAdapter.this);
                boolean isActive = item.isActive();
                if (item.isEnabledFlag()) {
                    SelectableAdapter.this.selectionMade = true;
                    // Selecting an inactive item first clears every other selection.
                    if (!isActive) {
                        for (int i2 = 0; i2 < SelectableAdapter.this.items.size(); i2++) {
                            ((PickListItem) SelectableAdapter.this.items.get(i2)).onKeyboardToggled(false);
                        }
                    }
                    SelectableAdapter selectableAdapter = SelectableAdapter.this;
                    // With singleSelect true, tapping the active item passes false and leaves
                    // nothing selected, while tapping an inactive one passes true after the loop
                    // cleared all others. With singleSelect false, an active item receives true
                    // and stays active.
                    item.onKeyboardToggled(!(selectableAdapter.singleSelect && isActive));
                    // Listeners run after the new state is stored, so getSelectedItem called from
                    // a listener already sees this tap.
                    for (SelectionListener onSelectionChanged : SelectableAdapter.this.selectionListeners) {
                        onSelectionChanged.onSelectionChanged();
                    }
                }
                // The indicator is optional in the row layout. When present it becomes visible (0,
                // View.VISIBLE) for an active item and invisible (4, View.INVISIBLE) otherwise.
                if (this.rootView.findViewById(R.id.indicator) != null) {
                    this.rootView.findViewById(R.id.indicator).setVisibility(this.item.isActive() ? 0 : 4);
                }
            }
        }
    }

    /**
     * Writes the section key of row i into the clicked view's left_text label.
     */
    @Override
    public void onSectionItemClick(View view, int i) {
        ((TextView) view.findViewById(R.id.left_text)).setText(((SectionEntry) this.rows.get(i)).sectionKey);
    }

    /**
     * Bubble text for position i is the section key of the row found by findSectionIndex(i,
     * false).
     */
    @Override
    public String getBubbleText(int i) {
        return ((SectionEntry) this.rows.get(findSectionIndex(i, false))).sectionKey;
    }

    /**
     * Type 0 inflates itemLayoutRes, and type 1 inflates secondaryLayoutRes with its root
     * disabled; any other type yields a holder over a null binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding viewDataBinding;
        if (i == 0) {
            viewDataBinding = androidx.databinding.DataBindingUtil.inflate(this.inflater, this.itemLayoutRes, viewGroup, false);
        } else if (i != 1) {
            viewDataBinding = null;
        } else {
            viewDataBinding = androidx.databinding.DataBindingUtil.inflate(this.inflater, this.secondaryLayoutRes, viewGroup, false);
            viewDataBinding.l.setEnabled(false);
        }
        return new ItemViewHolder(viewDataBinding);
    }

    /**
     * The section key is the item's getLabel(-1), so items with equal labels share a key.
     */
    @Override
    public String getSectionKey(SortableItem sortableItem) {
        return ((PickListItem) sortableItem).getLabel(-1);
    }

    /**
     * Returns the first active item in list order, or null when items is null or no item is
     * active.
     */
    public PickListItem getSelectedItem() {
        List<PickListItem> list = this.items;
        if (list == null) {
            return null;
        }
        for (PickListItem pickListItem : list) {
            if (pickListItem.isActive()) {
                return pickListItem;
            }
        }
        return null;
    }

    @Override
    public int isHeaderAt(int i) {
        if (!this.hasHeaders) {
            return 0;
        }
        return super.isHeaderAt(i);
    }

    /**
     * The list is stored as given, not copied; rebuildRows runs last, after the layouts, flags and
     * items are set.
     */
    public SelectableAdapter(List<? extends PickListItem> list, int itemLayoutRes, int secondaryLayoutRes, Context context, boolean singleSelect, boolean hasHeaders) {
        super(context);
        this.itemLayoutRes = itemLayoutRes;
        this.secondaryLayoutRes = secondaryLayoutRes;
        this.singleSelect = singleSelect;
        this.hasHeaders = hasHeaders;
        this.items = list;
        rebuildRows();
    }

    /**
     * Item rows (type 0) bind the PickListItem as variable 3 and make the holder the row's click
     * listener. Header rows (type 1) bind the SectionEntry as variable 11 and clear the listener,
     * so taps on headers do nothing.
     */
    public void onBindViewHolder(ItemViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        int headerType = !this.hasHeaders ? 0 : super.isHeaderAt(i);
        if (headerType == 0) {
            PickListItem pickListItem = (PickListItem) ((SectionEntry) this.rows.get(i)).item;
            viewHolder.item = pickListItem;
            viewHolder.dataBinding.E(3, pickListItem);
            viewHolder.dataBinding.l();
            ViewUtils2.setRootClickListener(viewHolder.rootView, viewHolder);
        } else if (headerType == 1) {
            SectionEntry sectionEntry = (SectionEntry) this.rows.get(i);
            viewHolder.dataBinding.E(11, sectionEntry);
            viewHolder.dataBinding.l();
            ViewUtils2.setRootClickListener(viewHolder.rootView, null);
        }
    }

    /**
     * Both base-class overloads route to the typed binder; onCreateViewHolder only creates
     * ItemViewHolder instances, so the cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerAdapter.ViewHolder viewHolder, int i) {
        onBindViewHolder((ItemViewHolder) viewHolder, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((ItemViewHolder) viewHolder, i);
    }
}
