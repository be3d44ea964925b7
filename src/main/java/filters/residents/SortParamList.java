/*
 * A one-entry list of key-value parameters, filled at construction, that holds the current tab's
 * position under the sort-column key.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import java.util.ArrayList;

import filters.model.KeyValueEntry;

public class SortParamList extends ArrayList< KeyValueEntry> {

    public final ResidentsFragment fragment;

    public SortParamList(ResidentsFragment fragment) {
        this.fragment = fragment;

        // The position is stored as a string and reflects selectedTab only at the time of
        // construction.
        add(new KeyValueEntry("ce_user_resident_list_sort_col", String.valueOf(fragment.selectedTab.getPosition())));
    }
}
