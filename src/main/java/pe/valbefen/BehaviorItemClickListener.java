package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryYesFragment;

import filters.adapters.GenericListAdapter;
import pe.synevia.AnswerOption;

/**
 * Listens to user actions on categories to select/deselect them, or to open the pick list of
 * sub-options.
 */
public final class BehaviorItemClickListener implements GenericListAdapter.ItemClickListener {
    public final BehaviorSecondaryYesFragment fragment;

    public BehaviorItemClickListener(BehaviorSecondaryYesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onItemClick(final GenericListAdapter.ItemViewHolder myView,
                                  final int position) {
        // The tapped category is stored on the fragment so openPickList and later steps see it.
        fragment.category = (AnswerOption) fragment.interventionAdapter.items.get(position);
        // A selected category is cleared. An unselected one with sub-options opens the pick list
        // without changing selection here, and any other is selected.
        if (fragment.category.isSelected()) {
            ((AnswerOption) fragment.interventionAdapter.items.get(position)).clearSelection();
            fragment.interventionAdapter.notifyItemRangeChanged(position, 1, null);
        } else if (fragment.category.hasSubOptions()) {
            // Categories with sub-options are picked from a list
            fragment.openPickList(fragment.category);
        } else {
            ((AnswerOption) fragment.interventionAdapter.items.get(position)).setSelected(true);
            fragment.interventionAdapter.notifyItemRangeChanged(position, 1, null);
        }
        // Runs on every tap, including one that only opened the pick list.
        fragment.updateSelectedCount();
        // If there have been changes, make sure the user cannot leave without either confirming to abandon changes, or saving changes beforehand
        fragment.registerTitle(fragment.getString(R.string.documentation_unsaved_changes_dialog_message));
    }
}
