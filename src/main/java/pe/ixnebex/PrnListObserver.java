/*
 * Observer that turns a loaded task list into the PRN med-pass launch. It hides progress and
 * splits the MedicationTasks into non-PRN and PRN lists. For a PRN-scheduled selection it narrows
 * the non-PRN list with CalsaTiaPrnOrderPredicate, and it stops at a retry dialog if any task
 * types failed. Otherwise it opens the med-pass screen directly, or first asks for confirmation
 * through CalsaTiaPrnDialogListener when a future-document warning applies; both paths get the
 * same two lists.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import java.util.ArrayList;
import java.util.List;

import filters.iteration.ListSource;
import pe.evnovel.FilterIterator;
import androidx.lifecycle.Observer;
import filters.medication.MedicationTask;
import pe.torvoza.ResidentManager;
import pe.synevia.TaskSchedule;
import filters.tasks.RetryItemType;
import pe.calnovan.AppUtils;

public final class PrnListObserver implements Observer {

    public final CalsaTiaPrnFragment fragment;

    public PrnListObserver(CalsaTiaPrnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CalsaTiaPrnFragment fragment = this.fragment;
        List list = (List) obj;
        fragment.activity.hideProgress();
        // A null or empty list only hides the progress indicator; no dialog or screen follows.
        if (!AppUtils.isNullOrEmpty(list)) {
            ArrayList list1 = new ArrayList();
            ArrayList list2 = new ArrayList();
            // Splits tasks by isPrn and keeps their order; every element must be a
            // MedicationTask.
            for (Object item : list) {
                MedicationTask tasksWrapper = (MedicationTask) item;
                (tasksWrapper.isPrn() ? list2 : list1).add(tasksWrapper);
            }
            if (fragment.selectedItem.getSchedule().getType() == TaskSchedule.ScheduleType.PRN) {
                ListSource source = new ListSource(list1);
                FilterIterator iterator = new FilterIterator(source, new CalsaTiaPrnOrderPredicate(fragment));
                // list1 is replaced by a fresh list of the items that pass, so every later step
                // gets the filtered non-PRN tasks.
                list1 = new ArrayList();
                while (iterator.hasNext()) {
                    list1.add(iterator.next());
                }
                if (!fragment.taskViewModel.failedTypes.isEmpty()) {
                    fragment.activity.showRetryDialog(fragment.getString(R.string.retry_error_msg_prn_for_this_resident, new Object[]{RetryItemType.getRetryListText(fragment.activity, fragment.taskViewModel.failedTypes), ResidentManager.INSTANCE.getProfile().getDisplayName()}), new PrnDialogClickListener(fragment));
                    // Returning here skips both the warning and the med-pass screen; the dialog's
                    // button re-runs observeTasks through PrnDialogClickListener.
                    return;
                }
            }
            if (fragment.taskViewModel.needsFutureDocumentWarning(fragment.selectedItem)) {
                fragment.activity.showAlertDialog(fragment.getContext(), fragment.getString(R.string.med_pass_future_document_warning_title), fragment.getString(R.string.med_pass_future_document_warning_text), fragment.getString(R.string.ok), fragment.getString(R.string.cancel), new CalsaTiaPrnDialogListener(fragment, list1, list2), null).show();
            } else {
                fragment.openMedPassScreen(list1, list2);
            }
        }
    }
}
