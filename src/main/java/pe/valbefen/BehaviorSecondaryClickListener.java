package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryYesFragment;

import filters.adapters.GenericListAdapter;

/**
 * Toggles the selection of a behavior category.
 */
public final class BehaviorSecondaryClickListener implements GenericListAdapter.ItemClickListener {
    public final BehaviorSecondaryYesFragment fragment;

    public BehaviorSecondaryClickListener(BehaviorSecondaryYesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onItemClick(final GenericListAdapter.ItemViewHolder myView,
                                  final int position) {
        fragment.category = fragment.categoryAdapter.items.get(position);
        // Unlike the intervention list, a tap here never opens a pick list. It only flips
        // selection.
        if (fragment.category.isSelected()) {
            fragment.category.clearSelection();
        } else {
            fragment.category.setSelected(true);
        }
        // The row refresh, count update and unsaved-changes title happen on every tap.
        fragment.categoryAdapter.notifyItemRangeChanged(position, 1, null);
        fragment.updateSelectedCount();
        // If there have been changes, make sure the user cannot leave without either confirming to abandon changes, or saving changes beforehand
        fragment.registerTitle(fragment.getString(R.string.documentation_unsaved_changes_dialog_message));
    }
}
