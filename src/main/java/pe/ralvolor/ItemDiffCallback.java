package pe.ralvolor;

import java.util.List;

import pe.l2.n;
import pe.taltevo.DocumentationItem;

/**
 * Both comparisons use DocumentationItem equals, so any unequal pair counts as both a different
 * item and changed content.
 */
public class ItemDiffCallback extends n.b {

    public List<DocumentationItem> oldItems;

    public List<DocumentationItem> newItems;


    public ItemDiffCallback(List<DocumentationItem> oldItems, List<DocumentationItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).equals(oldItems.get(oldItemPosition));
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).equals(oldItems.get(oldItemPosition));
    }

    /**
     * c reports the new size and d the old one; swapping them breaks the position ranges given to
     * a and b.
     */
    @Override
    public int c() {
        return newItems.size();
    }

    @Override
    public int d() {
        return oldItems.size();
    }
}
