/*
 * Tells DiffUtil how old and new documentation item lists differ, judging both identity and
 * contents with DocumentationItem.equals.
 */
package pe.ralvolor;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import pe.taltevo.DocumentationItem;

public class ItemDiffCallback extends DiffUtil.Callback {

    public List<DocumentationItem> oldItems;

    public List<DocumentationItem> newItems;


    public ItemDiffCallback(List<DocumentationItem> oldItems, List<DocumentationItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses the same equals test as areContentsTheSame, so DiffUtil treats equal items as
        // unchanged and treats any differing item as removed and inserted rather than changed.
        return newItems.get(newItemPosition).equals(oldItems.get(oldItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).equals(oldItems.get(oldItemPosition));
    }

    /**
     * getNewListSize reports the new size and getOldListSize the old one; swapping them breaks the
     * position ranges given to the two comparisons.
     */
    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
