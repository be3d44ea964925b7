/*
 * Pick list item wrapping one string, which serves as both display text and sort key; toItems
 * wraps each array entry in order.
 */
package pe.pririvio;

import java.util.ArrayList;
import java.util.List;

import filters.listeners.BooleanFlagHolder;
import pe.view.ViewUtils2;

public class StringPickItem extends BooleanFlagHolder implements PickListItem {
    public Comparable value;

    public StringPickItem(String str) {
        this.value = str;
    }

    public static List<StringPickItem> toItems(String[] strArr) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < strArr.length; i++) {
            arrayList.add(new StringPickItem(strArr[i]));
        }
        return arrayList;
    }

    @Override
    public String getDisplayText() {
        return (String) this.value;
    }

    /**
     * Always empty, so every StringPickItem gets the same section key in SelectableAdapter.
     */
    @Override
    public String getLabel(int i) {
        return "";
    }

    @Override
    public Comparable getSortKey() {
        return (String) this.value;
    }

    /**
     * Matches only when this item's value is non-empty and equal to the given key, so a null or
     * empty value never matches.
     */
    @Override
    public boolean matchesKey(Comparable comparable) {
        String str = (String) comparable;
        return ViewUtils2.isNotEmpty((CharSequence) this.value) && ((String) this.value).equals(str);
    }
}
