/*
 * Per-row callback for the warning list adapter that shows each row's separator line except on the
 * last row of the WARNING alert group.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailWarningFragment;

import filters.adapters.GenericListAdapter;
import app.databinding.MedPassItemBaseBinding;
import filters.medication.AlertType;

public final class WarningAdapterBinder implements GenericListAdapter.ItemClickListener {
    public final MedPassDetailWarningFragment fragment;

    public WarningAdapterBinder(MedPassDetailWarningFragment medPassDetailWarningFragment) {
        this.fragment = medPassDetailWarningFragment;
    }

    @Override
    public final void onItemClick(GenericListAdapter.ItemViewHolder holder, int position) {
        // 8 and 0 are View.GONE and View.VISIBLE. Example: with 3 warnings, position 2 gets GONE,
        // while positions 0 and 1 stay VISIBLE. The WARNING group must be present in
        // warningsByType.
        MedPassDetailWarningFragment fragment = this.fragment;
        // The separator is hidden on the last warning row
        ((MedPassItemBaseBinding) holder.binding).separatorLine.setVisibility(fragment.warningsByType.get(AlertType.WARNING).size() - 1 == position ? 8 : 0);
    }
}
