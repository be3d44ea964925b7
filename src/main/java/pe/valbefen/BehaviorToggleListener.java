/*
 * Flips the selection of a sub-option row in the fragment's detail adapter and refreshes only that
 * row. It then recounts the selections and registers the unsaved-changes message.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryYesFragment;

import pe.recycler.RecyclerAdapter;
import app.documentation.SubOption;

/**
 * Toggles the selection of a sub-option in the detail list.
 */
public final class BehaviorToggleListener implements RecyclerAdapter.ItemClickListener {
    public final BehaviorSecondaryYesFragment fragment;

    public BehaviorToggleListener(BehaviorSecondaryYesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onItemClick(final View myView,
                                  final int position) {
        // Only entry rows (view type 0) can be toggled
        if (fragment.detailAdapter.getItemViewType(position) == 0) {
            // Rows of view type 0 hold a SubOption in their item field. Rows of other types are
            // skipped by the check above.
            final SubOption thisResponse = (SubOption) fragment.detailAdapter.items.get(position).item;
            thisResponse.setSelected(!thisResponse.selected);
            fragment.detailAdapter.notifyItemRangeChanged(position, 1, null);
            fragment.updateSelectedCount();
            // Registered on every toggle, even one that undoes an earlier toggle.
            fragment.registerTitle(fragment.getString(R.string.documentation_unsaved_changes_dialog_message));
        }
    }
}
