/*
 * Tells DiffUtil how two UpdateItem lists differ. Rows are the same entity when their encounterId
 * values are equal, and their contents are unchanged when the items are equal by equals.
 */
package pe.talrotix;

import java.util.List;

import app.updates.UpdateItem;
import androidx.recyclerview.widget.DiffUtil;

public class UpdatesDiffCallback extends DiffUtil.Callback {

    public List<UpdateItem> oldList;
    public List<UpdateItem> newList;

    public UpdatesDiffCallback(List<UpdateItem> oldItems, List<UpdateItem> newItems) {

        this.oldList = oldItems;
        this.newList = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The old item's encounterId must be non-null because equals is called on it.
        return oldList.get(oldItemPosition).encounterId.equals(newList.get(newItemPosition).encounterId);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        // DiffUtil asks this only for pairs that areItemsTheSame matched; false makes it dispatch
        // a change for that row.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));

    }
}
