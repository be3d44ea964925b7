/*
 * Connects a search view to a pick list: each query change is passed to the filter of the
 * fragment's adapter, which narrows the rows shown.
 */
package pe.pririvio;

import com.norsatix.android.ui.uicomponent.search.PccSearchViewControl;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

import pe.w5.PendoProvider;
import pe.view.ViewUtils2;

public class PickListSearchListener implements PccSearchViewControl.QueryChangeListener {
    public final PickListFragment fragment;

    public PickListSearchListener(PickListFragment fragment) {
        this.fragment = fragment;
    }

    public void onSearchStart(String str) {
        if (ViewUtils2.isNotEmpty(this.fragment.gaString)) {
            PendoProvider pendoProvider = CEApplication.instance.sdkConfig;
            String str2 = this.fragment.gaString;
            boolean enabled = pendoProvider.enabled;
        }
    }

    public void onQueryChange(String str) {
        // A null query is ignored and leaves the current filter in place; an empty string still
        // goes to the filter.
        if (str != null) {
            this.fragment.adapter.getFilter().filter(str);
        }
    }
}
