/*
 * Observer for a freshly loaded list of medication tasks on the med pass screen. When the shared
 * view model has a selected task, the first task in the new list with the same task id replaces
 * the selected one inside the view model's current progress-note list. With no selection, the
 * whole new list becomes the fragment's orders and the view model's failed types are added to the
 * load errors. Either way the orders are written back to the view model, partitioned against the
 * order administrations and used for apply-to-all, and then the med pass data loads.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

import java.util.List;

import filters.medication.MedicationTask;
import pe.observer.DataObserver;
import filters.iteration.ListSource;
import pe.stream.OptionalValue;
import pe.evnovel.FilterIterator;
import filters.helpers.StringUtils;
import pe.garlania.MedPassViewModel;
import pe.garlania.OrderTaskViewModel;

public final class MedPassItemsObserver implements DataObserver {
    public final MedPassFragment fragment;

    public MedPassItemsObserver(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override // pe.observer.DataObserver
    public final void accept(Object obj) {
        MedPassFragment medPassFragment = this.fragment;
        List list = (List) obj;
        OrderTaskViewModel orderTaskViewModel = medPassFragment.sharedViewModel;
        MedicationTask medicationTask = orderTaskViewModel.selectedTask;
        if (medicationTask != null) {
            ListSource source = StringUtils.toSource(list, list);
            MedPassSameItemPredicate predicate = new MedPassSameItemPredicate(medicationTask);
            FilterIterator filterIterator = new FilterIterator<>(source, predicate);
            OptionalValue firstMatch;
            // Only the first match is taken; e.g. for [X id 5, Y id 7] and a selected id of 7, Y
            // is chosen.
            if (filterIterator.hasNext()) {
                Object next = filterIterator.next();
                firstMatch = new OptionalValue<>(next);
            } else {
                firstMatch = OptionalValue.EMPTY;
            }
            Object value = firstMatch.value;
            // With no match, the orders and the selection stay as they were, and the steps below
            // run on the old orders.
            if (value != null) {
                MedicationTask medicationTask2 = (MedicationTask) value;
                List<MedicationTask> list2 = medPassFragment.medPassViewModel.progressNoteRecords.getValue();
                // The selected task must be in the progress-note list: indexOf returns -1
                // otherwise, and set(-1, ...) throws IndexOutOfBoundsException.
                list2.set(list2.indexOf(medicationTask), medicationTask2);
                medPassFragment.orders = list2;
                // Clearing the selection makes the next emission take the full-list branch below.
                medPassFragment.sharedViewModel.selectedTask = null;
            }
        } else {
            medPassFragment.orders = list;
            medPassFragment.loadErrors.addAll(orderTaskViewModel.failedTypes);
        }
        MedPassViewModel medPassTaskViewModel = medPassFragment.medPassViewModel;
        List<MedicationTask> orders = medPassFragment.orders;
        medPassTaskViewModel.progressNoteRecords.setValue(orders);
        medPassFragment.medPassViewModel.partitionRecords(medPassFragment.orderAdministrations);
        medPassFragment.setupApplyToAll(medPassFragment.orders);
        medPassFragment.loadMedPassData();
    }
}
