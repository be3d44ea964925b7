/*
 * Refreshes the active med-pass tab from an observed task list. Tasks that pass NotCancelledFilter
 * are shown as supplementary docs and order tasks, and their count is published. A banner shows
 * the last administration time when the current order is PRN. The effective date is refreshed at
 * the end in every case.
 */
package filters.medpass;

import android.view.View;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassActiveTabFragment;

import java.util.ArrayList;
import java.util.List;

import filters.medication.MedicationTask;
import filters.medication.NotCancelledFilter;
import filters.tasks.InstructionInfo;
import pe.calnovan.AppUtils;
import pe.calnovan.DateTimes;
import pe.garlania.MedPassViewModel;

public final class PrnLastAdminObserver implements androidx.lifecycle.Observer {
    public final MedPassActiveTabFragment fragment;

    public PrnLastAdminObserver(MedPassActiveTabFragment medPassActiveTabFragment) {
        this.fragment = medPassActiveTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassActiveTabFragment medPassActiveTabFragment = this.fragment;
        List list = (List) obj;
        // Null or empty input publishes a count of 0 and hides the banner without touching the
        // task adapter.
        if (!AppUtils.isNullOrEmpty(list)) {
            filters.iteration.ListSource iterator = new filters.iteration.ListSource<>(list);
            NotCancelledFilter filter = NotCancelledFilter.INSTANCE;
            com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(iterator, filter);
            ArrayList list2 = new ArrayList<>();
            while (filtered.hasNext()) {
                list2.add(filtered.next());
            }
            medPassActiveTabFragment.showSupplementaryDocs(list2);
            MedPassViewModel medPassViewModel = medPassActiveTabFragment.medPassViewModel;
            // The count is of the kept tasks; for example, 3 tasks of which the filter keeps 2
            // publish 2.
            Integer count = list2.size();
            medPassViewModel.countLiveData.setValue(count);
            medPassActiveTabFragment.taskAdapter.setOrderTasks(list2);
            filters.medication.Task2 currentOrder = medPassActiveTabFragment.medPassViewModel.currentOrder;
            // The date comes from the first element of the unfiltered list, cast to
            // MedicationTask. The banner shows only when there is a current order, it is PRN, and
            // that date is non-null.
            if (currentOrder != null && currentOrder.isPrn()
                    && ((MedicationTask) list.get(0)).getActiveOrder().getLastAdministrationDate() != null) {
                medPassActiveTabFragment.binding2.lastAdministeredPrnBanner.setVisibility(View.VISIBLE);
                // The date is formatted with the shared dateTimeFormat and placed into the
                // prn_last_adm string.
                medPassActiveTabFragment.binding2.lastAdministeredPrnBanner.setWarningTitle(medPassActiveTabFragment.getString(R.string.prn_last_adm,
                        ((MedicationTask) list.get(0)).getActiveOrder().getLastAdministrationDate().format(DateTimes.dateTimeFormat.formatter())));
            } else {
                medPassActiveTabFragment.binding2.lastAdministeredPrnBanner.setVisibility(View.GONE);
            }
        } else {
            MedPassViewModel medPassViewModel = medPassActiveTabFragment.medPassViewModel;
            Integer count = 0;
            medPassViewModel.countLiveData.setValue(count);
            medPassActiveTabFragment.binding2.lastAdministeredPrnBanner.setVisibility(View.GONE);
        }
        medPassActiveTabFragment.refreshEffectiveDate();
    }
}
