/*
 * Starts a med pass from the To-Do screen when medication tasks for the current order task arrive.
 * It splits deferred tasks from med-pass tasks. For PRN schedules it keeps only tasks belonging to
 * the order task and stops at a retry dialog if any load types failed. It then launches directly
 * or after a future-document warning whose OK goes through ProceedClickListener.
 */
package pe.jalranix;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import filters.medication.MedicationTask;
import pe.synevia.TaskSchedule;
import pe.torvoza.ResidentManager;
import filters.tasks.RetryItemType;
import pe.calnovan.AppUtils;

public final class TodoTasksCallback implements androidx.lifecycle.Observer {

    public final TodoFragment fragment;

    public TodoTasksCallback(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List<MedicationTask> tasks = (List<MedicationTask>) o;
        // Loading is hidden before the empty check, so a null or empty list just ends the spinner.
        fragment.activity.hideLoading();
        if (!AppUtils.isNullOrEmpty(tasks)) {
            List<MedicationTask> medPassTasks = new ArrayList<>();
            List<MedicationTask> deferredTasks = new ArrayList<>();
            for (MedicationTask task : tasks) {
                List<MedicationTask> toAdd = task.isDeferred() ? deferredTasks : medPassTasks;
                toAdd.add(task);
            }

            // Only PRN schedules are narrowed to the current order task's own tasks. Other
            // schedules keep every non-deferred task.
            if (fragment.currentOrderTask.getSchedule().getType() == TaskSchedule.ScheduleType.PRN) {
                Iterator<MedicationTask> filtered = new com.annimon.stream.operator.ObjFilter<>(
                        new filters.iteration.ListSource<>(medPassTasks),
                        new TodoTaskPredicate(fragment)
                );

                medPassTasks = new ArrayList<>();
                while (filtered.hasNext()) {
                    medPassTasks.add(filtered.next());
                }

                if (!fragment.taskViewModel.failedTypes.isEmpty()) {
                    String retryMsg = fragment.getString(
                            R.string.retry_error_msg_prn_for_this_resident,
                            RetryItemType.getRetryListText(fragment.activity,
                                    fragment.taskViewModel.failedTypes),
                            fragment.currentOrderTask.getResident().get().getName()
                    );

                    // Returning here keeps the med pass from launching while some task types
                    // failed to load.
                    fragment.activity.showRetryDialog(retryMsg, new TodoDialogClickListener(fragment));

                    return;
                }
            }

            if (fragment.taskViewModel.needsFutureDocumentWarning(fragment.currentOrderTask)) {
                // Cancel has no listener, so it only closes the dialog. OK launches with the lists
                // split above.
                fragment.activity.showAlertDialog(
                        fragment.getContext(),
                        fragment.getString(R.string.med_pass_future_document_warning_title),
                        fragment.getString(R.string.med_pass_future_document_warning_text),
                        fragment.getString(R.string.ok),
                        fragment.getString(R.string.cancel),
                        new ProceedClickListener(fragment, medPassTasks, deferredTasks),
                        null
                ).show();
            } else {
                fragment.launchMedPass(medPassTasks, deferredTasks);
            }
        }
    }
}
