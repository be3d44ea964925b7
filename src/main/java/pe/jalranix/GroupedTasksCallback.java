/*
 * Reacts to a new list of medication tasks for the grouped view by starting a med pass for the
 * selected resident. It splits the tasks into deferred and med-pass lists. For PRN schedules it
 * keeps only the selected resident's tasks, and if any load types failed it shows a retry dialog
 * instead. It then either opens the med pass directly or asks first through a future-document
 * warning dialog.
 */
package pe.jalranix;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import filters.medication.MedicationTask;
import pe.synevia.TaskSchedule;
import pe.torvoza.ResidentManager;
import filters.tasks.RetryItemType;
import pe.calnovan.AppUtils;

public final class GroupedTasksCallback implements androidx.lifecycle.Observer {

    public final GroupedTaskListFragment fragment;

    public GroupedTasksCallback(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List<MedicationTask> tasks = (List<MedicationTask>) o;
        // The loading indicator is hidden before the empty check, so it goes away even when a null
        // or empty list arrives and nothing else happens.
        fragment.activity.hideLoading();
        if (!AppUtils.isNullOrEmpty(tasks)) {
            List<MedicationTask> medPassTasks = new ArrayList<>();
            List<MedicationTask> deferredTasks = new ArrayList<>();

            for (MedicationTask task : tasks) {
                // Each task goes to exactly one list, with deferred tasks kept apart from those
                // taken into the med pass.
                List<MedicationTask> toAdd = task.isDeferred() ? deferredTasks : medPassTasks;
                toAdd.add(task);
            }

            if (fragment.selectedResident.getSchedule().getType() == TaskSchedule.ScheduleType.PRN) {
                Iterator<MedicationTask> filtered = new com.annimon.stream.operator.ObjFilter<>(
                        new filters.iteration.ListSource<>(medPassTasks),
                        new GroupMatchPredicate(fragment)
                );

                // The filtered iterator is lazy and reads the old list, which stays reachable
                // through the ListSource while the new list is filled.
                medPassTasks = new ArrayList<>();
                while (filtered.hasNext()) {
                    medPassTasks.add(filtered.next());
                }

                if (!fragment.taskListViewModel.failedTypes.isEmpty()) {
                    String retryMsg = fragment.getString(
                            R.string.retry_error_msg_prn_for_this_resident,
                            RetryItemType.getRetryListText(fragment.activity,
                                    fragment.taskListViewModel.failedTypes),
                            fragment.selectedResident.getResident().get().getName()
                    );

                    fragment.activity.showRetryDialog(retryMsg, new GroupedTaskActionListener(fragment));

                    // Returning here means a PRN pass with failed types never opens until a retry
                    // succeeds.
                    return;
                }
            }

            if (fragment.taskListViewModel
                    .needsFutureDocumentWarning(fragment.selectedResident)) {
                // The negative button has no listener, so cancelling simply closes the dialog. OK
                // hands both lists to ConfirmClickListener.
                fragment.activity.showAlertDialog(
                        fragment.getContext(),
                        fragment.getString(R.string.med_pass_future_document_warning_title),
                        fragment.getString(R.string.med_pass_future_document_warning_text),
                        fragment.getString(R.string.ok),
                        fragment.getString(R.string.cancel),
                        new ConfirmClickListener(fragment, medPassTasks, deferredTasks),
                        null
                ).show();
            } else {
                fragment.openMedPass(medPassTasks, deferredTasks);
            }
        }
    }
}
