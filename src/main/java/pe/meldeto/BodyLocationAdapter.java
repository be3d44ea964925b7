/*
 * Shows body sites as checkbox rows in a RecyclerView. The rows come from `locations`, while
 * `allLocations` holds the full set that the published selection is drawn from. Checking a row
 * sets that site's changed flag and then pushes a new list of every changed site in `allLocations`
 * through `selectionLiveData`. `updateItems` replaces both lists and copies the changed flag from
 * matching ids in `selectedLocations` onto the new rows before rebinding.
 */
package pe.meldeto;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pe.jalnenor.CheckBoxItemBindingBase;
import pe.functional.Condition;
import pe.evnovel.FilterIterator;
import filters.helpers.StringUtils;
import pe.lifecycle.LiveData2;
import filters.medication.OrderBodySite;
import pe.stream.IteratorWrapper;
import pe.view.ViewUtils2;

public class BodyLocationAdapter extends RecyclerView.Adapter
{
    /**
     * Rows as displayed; the adapter position indexes straight into this list.
     */
    public List<OrderBodySite> locations = new ArrayList();
    /**
     * The selection published by setItemChecked is gathered from this list, not from the visible
     * rows.
     */
    public List<OrderBodySite> allLocations = new ArrayList();
    /**
     * Checked states to carry over when updateItems swaps in new rows, matched by site id.
     */
    public List<OrderBodySite> selectedLocations = new ArrayList<>();
    public LiveData2<List<OrderBodySite>> selectionLiveData = new LiveData2<>();

    public BodyLocationAdapter()
    {
        // getItemId returns the position, so a row's id is its index and follows the row's place,
        // not the site.
        this.setHasStableIds(true);
    }

    @Override
    public int getItemCount()
    {
        return this.locations.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new BodyLocationViewHolderNew((CheckBoxItemBindingBase) StringUtils.inflateBinding(parent, R.layout.list_item_med_pass_body_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        BodyLocationViewHolderNew viewHolder = (BodyLocationViewHolderNew)holder;
        // Reads the holder's current adapter position rather than the bind argument, and uses it
        // both for the lookup and for the tag.
        int itemIndex = viewHolder.getAdapterPosition();
        OrderBodySite it = this.locations.get(itemIndex);
        viewHolder.binding.textView.setText(it.getDescription());
        // Clearing the listener before setChecked keeps the checkbox from reporting this
        // programmatic change as a user toggle.
        viewHolder.binding.checkBox.setOnCheckedChangeListener(null);  // the recycled row's listener must not take this bind as a tap
        viewHolder.binding.checkBox.setChecked(it.isChanged());
        viewHolder.binding.checkBox.setOnCheckedChangeListener(new TaskCheckedChangeListener(this, viewHolder));
        // The row's position is stored as the view tag for click handling to read back.
        viewHolder.itemView.setTag(viewHolder.getAdapterPosition());
        ViewUtils2.setOnClick(viewHolder.itemView, new SectionToggleListener(this));

    }

    public void setItemChecked(int position, boolean isChecked)
    {
        // A negative position, such as -1 for a holder no longer in the adapter, changes nothing
        // and publishes nothing.
        if (position >= 0) {
            this.locations.get(position).setChanged(isChecked);
            IteratorWrapper wrapper = IteratorWrapper.wrap(this.allLocations);
            Condition<OrderBodySite> isSelected = OrderBodySite::isChanged;
            // Keeps only sites whose changed flag is set; for example, if two of five sites are
            // flagged, the published list has those two, in `allLocations` order.
            Iterator iterator = new FilterIterator<>(wrapper.iterator, isSelected);
            ArrayList selected = new ArrayList<>();
            while (iterator.hasNext()) {
                selected.add(iterator.next());
            }
            // A new list is built on every call, so observers never receive the same list object
            // twice.
            this.selectionLiveData.setValue(selected);
        }

    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    /**
     * The existing list objects are cleared and refilled rather than replaced, so references to
     * them held elsewhere stay valid.
     */
    public void updateItems(List<OrderBodySite> newItems, List<OrderBodySite> newAllItems)
    {
        this.locations.clear();
        this.locations.addAll(newItems);
        this.allLocations.clear();
        this.allLocations.addAll(newAllItems);
        // Nested scan: every new row whose id equals a selected site's id takes that site's
        // changed flag. With 3 selected sites and 20 rows that is 60 id comparisons, and a row
        // matched by several entries keeps the last one's flag.
        if (!this.selectedLocations.isEmpty()) {
            Iterator it = this.selectedLocations.iterator();

            while (it.hasNext()) {
                OrderBodySite selectedLocation = (OrderBodySite) it.next();
                Iterator it1 = this.locations.iterator();

                while (it1.hasNext()) {
                    OrderBodySite newLocation = (OrderBodySite) it1.next();
                    if (selectedLocation.getId().equals(newLocation.getId())) {
                        newLocation.setChanged(selectedLocation.isChanged());
                    }
                }
            }
        }

        // Full rebind, since both lists may have changed in any way.
        this.notifyDataSetChanged();
    }
    public class BodyLocationViewHolderNew extends RecyclerView.ViewHolder {

        public CheckBoxItemBindingBase binding;

        public BodyLocationViewHolderNew(CheckBoxItemBindingBase binding) {
            super(binding.root);

            this.binding = binding;
        }


    }
}
