/*
 * Builds the action sheet for the resident screen on each click of the menu item. It appends
 * SheetAction entries to the fragment's ActionViewModel list according to resident and profile
 * state. It then shows ActionsBottomSheetFragment. The click is always reported as handled.
 */
package pe.ixnebex;

import android.view.MenuItem;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.todo.ActionsBottomSheetFragment;

import java.util.List;

import pe.calsato.ActionViewModel;
import pe.calsato.SheetAction;
import pe.seldario.Option;
import pe.torvoza.ResidentManager;

public final class CalsaTiaMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final CalsaTiaFragment fragment;

    public CalsaTiaMenuItemListener(CalsaTiaFragment calsaTiaFragment) {
        this.fragment = calsaTiaFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int hasExternalLinks;
        CalsaTiaFragment calsaTiaFragment = this.fragment;
        // Creating an alert is offered only when the filter state is not restricted.
        if (!ResidentManager.INSTANCE.filterState.isRestricted()) {
            calsaTiaFragment.viewModel.actionItems.add(new SheetAction(SheetAction.SheetActionKind.CREATE_ALERT, new ClinicalDocumentTask(calsaTiaFragment)));
        }
        // Apply-to-all depends on canShowItems; the unscheduled task action depends on
        // unscheduledTaskAllowed and is labelled with the current profile's name.
        if (calsaTiaFragment.profileViewModel.canShowItems()) {
            calsaTiaFragment.viewModel.actionItems.add(new SheetAction(SheetAction.SheetActionKind.APPLY_TO_ALL, new ApplyToAllLauncher(calsaTiaFragment)));
        }
        if (calsaTiaFragment.profileViewModel.unscheduledTaskAllowed) {
            ActionViewModel actionViewModel = calsaTiaFragment.viewModel;
            SheetAction.SheetActionKind sheetActionKind = SheetAction.SheetActionKind.DOCUMENT_UNSCHEDULED_TASK;
            CalsaTiaUnscheduledTaskStarter calsaTiaUnscheduledTaskStarter = new CalsaTiaUnscheduledTaskStarter(calsaTiaFragment);
            String name = ResidentManager.INSTANCE.getProfile().getName();
            actionViewModel.actionItems.add(new SheetAction(sheetActionKind, calsaTiaUnscheduledTaskStarter, name));
        }
        // hasExternalLinks is 1 when residentList has at least one entry and 0 otherwise; for
        // example, two links give 1 and a label built from the text "2".
        if (ResidentManager.INSTANCE.residentList.size() >= 1) {
            hasExternalLinks = 1;
        } else {
            hasExternalLinks = 0;
        }
        if (hasExternalLinks != 0) {
            List<Option> externalLinks = ResidentManager.INSTANCE.residentList;
            // A single link shows its name, several show their count
            calsaTiaFragment.viewModel.actionItems.add(new SheetAction(SheetAction.SheetActionKind.EXTERNAL_LINK, new ExternalLinksLauncher(calsaTiaFragment), calsaTiaFragment.getResources().getQuantityString(R.plurals.resident_profile_external_link_text, externalLinks.size(), externalLinks.size() == 1 ? externalLinks.get(0).getName() : String.valueOf(externalLinks.size()))));
        }
        // The sheet is shown in the child fragment manager under a fixed tag, after every action
        // has been added.
        new ActionsBottomSheetFragment().show(calsaTiaFragment.getChildFragmentManager(), "tag_action_sheet_fragment");
        return true;
    }
}
