/*
 * Syncs the body-location adapter with the selection emitted by LiveData. It first resets the
 * changed flag on locations that left the selection, then replaces the adapter's selected set with
 * the new list, and then rebuilds rows from the detail view model's notes and order items.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

import java.util.List;

import pe.meldeto.BodyLocationAdapter;
import filters.medication.OrderBodySite;
import pe.garlania.MedPassDetailViewModel;

public final class BodyLocationListObserver implements androidx.lifecycle.Observer {
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationListObserver(MedPassBodyLocationFragment medPassBodyLocationFragment) {
        this.fragment = medPassBodyLocationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassBodyLocationFragment medPassBodyLocationFragment = this.fragment;
        List list = (List) obj;
        pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(medPassBodyLocationFragment.adapter.locations);
        // Only locations whose isChanged is true reach the loop, and list.contains relies on
        // OrderBodySite equality, so an empty list resets every changed location.
        com.annimon.stream.function.Predicate predicate = (com.annimon.stream.function.Predicate<OrderBodySite>) OrderBodySite::isChanged;
        com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, predicate);
        // Clears the changed flag of locations that are no longer selected
        while (filtered.hasNext()) {
            OrderBodySite orderBodySite = (OrderBodySite) filtered.next();
            if (!list.contains(orderBodySite)) {
                orderBodySite.setChanged(false);
            }
        }
        BodyLocationAdapter adapter = medPassBodyLocationFragment.adapter;
        // Clearing before addAll makes the selection equal the emitted list instead of a union
        // with the previous selection.
        adapter.selectedLocations.clear();
        adapter.selectedLocations.addAll(list);
        BodyLocationAdapter locationAdapter = medPassBodyLocationFragment.adapter;
        MedPassDetailViewModel viewModel = medPassBodyLocationFragment.viewModel;
        locationAdapter.updateItems(viewModel.notesItems, viewModel.orderItems);
    }
}
