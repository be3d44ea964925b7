/*
 * Observes the barcode cart task list. When the list is non-empty, it keeps the tasks whose
 * follow-up status is not PENDING_FOLLOW_UP and feeds that filtered list to the fragment's
 * supplementary docs, the view model's count and the task adapter. On a null or empty list those
 * three keep their earlier values.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

import java.util.ArrayList;
import java.util.List;

import filters.helpers.StringUtils;
import pe.calnovan.AppUtils;

public final class BarcodeCartListObserver implements androidx.lifecycle.Observer {
    public final MedPassBarcodeCartFragment barcodeFragment;

    public BarcodeCartListObserver(MedPassBarcodeCartFragment barcodeFragment) {
        this.barcodeFragment = barcodeFragment;
    }

    @Override
    public void onChanged(Object o) {
        List tasks = (List) o;
        if (!AppUtils.isNullOrEmpty(tasks)) {
            filters.iteration.ListSource source = StringUtils.iteratorOf(tasks, tasks);
            com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(source, PendingFollowUpFilter.INSTANCE);
            ArrayList pending = new ArrayList<>();
            while (filtered.hasNext()) {
                pending.add(filtered.next());
            }
            barcodeFragment.showSupplementaryDocs(pending);
            barcodeFragment.medPassViewModel.countLiveData.setValue(pending.size());
            barcodeFragment.taskAdapter.setOrderTasks(pending);
        }
        // Runs on every change, including null or empty lists.
        barcodeFragment.refreshEffectiveDate();
    }
}
