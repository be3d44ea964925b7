package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

import java.util.ArrayList;
import java.util.List;

import filters.helpers.StringUtils;
import pe.calnovan.AppUtils;

public final class BarcodeCartListObserver implements pe.e2.t {
    public final MedPassBarcodeCartFragment barcodeFragment;

    public BarcodeCartListObserver(MedPassBarcodeCartFragment barcodeFragment) {
        this.barcodeFragment = barcodeFragment;
    }

    @Override
    public void a(Object o) {
        List tasks = (List) o;
        // A null or empty list leaves the adapter and count untouched; only the effective date is
        // refreshed.
        if (!AppUtils.isNullOrEmpty(tasks)) {
            pe.n3.a source = StringUtils.iteratorOf(tasks, tasks);
            // Tasks pending follow-up are dropped, and the count and adapter both get the filtered
            // list: 5 tasks with 2 pending give 3.
            pe.o3.d filtered = new pe.o3.d<>(source, PendingFollowUpFilter.INSTANCE);
            ArrayList pending = new ArrayList<>();
            while (filtered.hasNext()) {
                pending.add(filtered.next());
            }
            barcodeFragment.showSupplementaryDocs(pending);
            barcodeFragment.medPassViewModel.countLiveData.setValue(pending.size());
            barcodeFragment.taskAdapter.setOrderTasks(pending);
        }
        barcodeFragment.refreshEffectiveDate();
    }
}
