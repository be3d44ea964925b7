/*
 * Records each filter text in filterText before handing it to the selection controller's
 * filtering, so the most recent text stays readable after the call.
 */
package filters.listeners;

import android.widget.Filter;

import java.util.List;

import pe.u5.Describable;
import pe.selection.SelectionController;

public class FilterableAdapter<T extends Describable> extends SelectionController {
    public CharSequence filterText;

    public FilterableAdapter(List list, SelectionController.ListFilterListener listFilterListener, boolean z) {
        super(list, listFilterListener, z);
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        this.filterText = charSequence;
        return super.performFiltering(charSequence);
    }
}
