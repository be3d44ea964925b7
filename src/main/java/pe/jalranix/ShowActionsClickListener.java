/*
 * Opens the actions bottom sheet for the grouped task list after loading the sheet actions
 * captured at construction into the fragment's options view model.
 */
package pe.jalranix;

import android.view.View;

import com.norsatix.ceandroid.ui.todo.ActionsBottomSheetFragment;
import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import java.util.List;

import filters.medication.MedicationTask;
import pe.calsato.ActionViewModel;
import pe.calsato.SheetAction;

public final class ShowActionsClickListener implements View.OnClickListener {

    public final GroupedTaskListFragment fragment;
    public final List<SheetAction> tasks;

    public ShowActionsClickListener(GroupedTaskListFragment fragment, List<SheetAction> medPassTasks) {
        this.fragment = fragment;
        tasks = medPassTasks;
    }

    @Override
    public final void onClick(View view) {
        GroupedTaskListFragment fragment = this.fragment;
        final List<SheetAction> tasks = this.tasks;

        // Clear old items and show the menu.
        ActionViewModel viewModel = fragment.optionsViewModel;
        // Clearing before adding means the sheet lists only this click's actions. Without it,
        // entries from an earlier click would stay and be duplicated.
        viewModel.actionItems.clear();
        viewModel.actionItems.addAll(tasks);

        // The sheet is attached to the child fragment manager under a fixed tag, so it is tied to
        // this fragment's lifecycle.
        new ActionsBottomSheetFragment().show(fragment.getChildFragmentManager(), "tag_action_sheet_fragment");
    }
}
