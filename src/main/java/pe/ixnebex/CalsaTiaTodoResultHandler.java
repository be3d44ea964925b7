/*
 * Handles the medication tasks loaded for a to-do item on CalsaTiaTodoFragment and decides how the
 * med pass screen starts. It hides loading, splits the tasks into scheduled and PRN lists, and for
 * a PRN to-do item narrows the scheduled list and may stop at a retry dialog. Otherwise it starts
 * the med pass activity with both lists, or first shows a future-document warning whose confirm
 * handler carries the same lists.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import filters.medication.MedicationTask;
import filters.tasks.RetryItemType;
import pe.synevia.TaskSchedule;
import pe.torvoza.ResidentManager;
import pe.calnovan.AppUtils;

public final class CalsaTiaTodoResultHandler implements Observer {
    public final CalsaTiaTodoFragment fragment;

    public CalsaTiaTodoResultHandler(CalsaTiaTodoFragment calsaTiaTodoFragment) {
        this.fragment = calsaTiaTodoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list;
        CalsaTiaTodoFragment calsaTiaTodoFragment = this.fragment;
        List list2 = (List) obj;
        // Loading is hidden first, so it also goes away when the list is null or empty and nothing
        // else happens.
        calsaTiaTodoFragment.activity.hideLoading();
        if (!AppUtils.isNullOrEmpty(list2)) {
            List arrayList = new ArrayList();
            List arrayList2 = new ArrayList();
            // PRN tasks are kept apart from the others
            for (Object item : list2) {
                MedicationTask medicationTask = (MedicationTask) item;
                // For example, five tasks of which two are PRN give arrayList three entries and
                // arrayList2 two, each keeping the input order.
                if (medicationTask.isPrn()) {
                    list = arrayList2;
                } else {
                    list = arrayList;
                }
                list.add(medicationTask);
            }
            if (calsaTiaTodoFragment.selectedResidentTask.getSchedule().getType() == TaskSchedule.ScheduleType.PRN) {
                List arrayList3 = new ArrayList();
                pe.evnovel.FilterIterator filterIterator = new pe.evnovel.FilterIterator<>(new filters.iteration.ListSource<>(arrayList), new TodoVisibilityPredicate(calsaTiaTodoFragment));
                while (filterIterator.hasNext()) {
                    arrayList3.add(filterIterator.next());
                }
                arrayList = arrayList3;
                if (!calsaTiaTodoFragment.taskListViewModel.failedTypes.isEmpty()) {
                    calsaTiaTodoFragment.activity.showRetryDialog(calsaTiaTodoFragment.getString(R.string.retry_error_msg_prn_for_this_resident, RetryItemType.getRetryListText(calsaTiaTodoFragment.activity, calsaTiaTodoFragment.taskListViewModel.failedTypes), ResidentManager.INSTANCE.getProfile().getDisplayName()), new TodoDialogClickListener(calsaTiaTodoFragment));
                    return;
                }
            }
            // The warning's OK handler receives both lists, so confirming goes on with exactly the
            // tasks prepared above.
            if (calsaTiaTodoFragment.taskListViewModel.needsFutureDocumentWarning(calsaTiaTodoFragment.selectedResidentTask)) {
                calsaTiaTodoFragment.activity.showAlertDialog(calsaTiaTodoFragment.getContext(), calsaTiaTodoFragment.getString(R.string.med_pass_future_document_warning_title), calsaTiaTodoFragment.getString(R.string.med_pass_future_document_warning_text), calsaTiaTodoFragment.getString(R.string.ok), calsaTiaTodoFragment.getString(R.string.cancel), new TodoConfirmClickListener(calsaTiaTodoFragment, arrayList, arrayList2), null).show();
            } else {
                calsaTiaTodoFragment.startMedPassActivity(arrayList, arrayList2);
            }
        }
    }
}
