/*
 * Runnable that finishes loading the med pass screen. It hides the loading indicator, hands copies
 * of the fragment's loaded results and orders to the view model, and records a screen-tracking
 * event. It then shows a retry dialog when load errors were collected. Last, it posts the
 * pending-tabs coach mark to the main thread unless the user settings list that mark as seen.
 */
package filters.medpass;

import pe.view.ViewUtils2;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

import java.util.ArrayList;

import pe.w5.AppDynamicsTracker;
import pe.calnovan.AppUtils;
import filters.tasks.RetryItemType;
import pe.torvoza.ResidentManager;
import pe.synevia.TaskStatus;
import pe.garlania.MedPassViewModel;

public final class MedPassLoadTask implements Runnable {
    public final MedPassFragment fragment;

    public MedPassLoadTask(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override
    public final void run() {
        MedPassFragment fragment = this.fragment;
        fragment.activity.hideLoading();
        // Each collection is copied into a new ArrayList before it is handed over, so later
        // changes to the fragment's own lists do not reach these copies.
        fragment.medPassViewModel.addAdministrations(new ArrayList<>(fragment.observationResults));
        fragment.medPassViewModel.updateRecords(new ArrayList<>(fragment.administrationResults));
        MedPassViewModel viewModel = fragment.medPassViewModel;
        ArrayList otherTasks = new ArrayList<>(fragment.orders);
        viewModel.setScheduledTasks(otherTasks);
        fragment.medPassViewModel.setDocumentedTasks(new ArrayList<>(fragment.orders));
        // The other orders handed in fill the Pending and Other tabs.
        fragment.medPassViewModel.partitionRecords(fragment.orderAdministrations);
        // Fully documented tasks are tracked under a separate timed event from ordinary detail
        // views.
        AppDynamicsTracker.trackScreen(fragment.documentationMode == TaskStatus.DOCUMENTED
                ? AppDynamicsTracker.TimedEvent.orderTaskDetailsFullyDocumented : AppDynamicsTracker.TimedEvent.orderTaskDetails);
        if (!AppUtils.isNullOrEmpty(fragment.loadErrors)) {
            fragment.activity.hideLoading();
            String message = fragment.getString(R.string.retry_error_msg_for_this_resident,
                    RetryItemType.getRetryListText(fragment.activity, fragment.loadErrors),
                    fragment.medPassViewModel.createWorkflowRecord().getName());
            fragment.activity.showRetryDialog(message, new MedPassResetDialogListener(fragment));
            // Errors are cleared after the dialog is shown, so the same failures are not reported
            // again on the next run.
            fragment.loadErrors.clear();
        }
        // Comma separated list of coach marks the user has already seen
        String seenCoachMarks = ResidentManager.INSTANCE.filterState.userSettings.get("ce_user_coach_mark_seen");
        ArrayList seenList;
        if (ViewUtils2.isNotBlank(seenCoachMarks)) {
            // For example "a, orderTabPendingOtherTab" splits into "a" and "
            // orderTabPendingOtherTab", and trimming lets the second match the key checked below.
            pe.stream.IteratorWrapper parts = pe.stream.IteratorWrapper.of(seenCoachMarks.split(","));
            com.annimon.stream.function.Function trim = (com.annimon.stream.function.Function<String, String>) String::trim;
            com.annimon.stream.operator.ObjMap mapped = new com.annimon.stream.operator.ObjMap<>(parts.iterator, trim);
            seenList = new ArrayList<>();
            while (mapped.hasNext()) {
                seenList.add(mapped.next());
            }
        } else {
            // A blank or missing setting leaves the list null, which the isNullOrEmpty check below
            // handles so the coach mark is shown.
            seenList = null;
        }
        if (AppUtils.isNullOrEmpty(seenList) || !seenList.contains("orderTabPendingOtherTab")) {
            ViewUtils2.runOnMainThread(new PendingTabsCoachMarkRunnable(fragment));
        }
    }
}
