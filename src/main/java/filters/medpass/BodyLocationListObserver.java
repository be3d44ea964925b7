package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

import java.util.List;

import pe.meldeto.BodyLocationAdapter;
import filters.medication.OrderBodySite;
import pe.garlania.MedPassDetailViewModel;

public final class BodyLocationListObserver implements pe.e2.t {
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationListObserver(MedPassBodyLocationFragment medPassBodyLocationFragment) {
        this.fragment = medPassBodyLocationFragment;
    }

    @Override
    public final void a(Object obj) {
        MedPassBodyLocationFragment medPassBodyLocationFragment = this.fragment;
        List list = (List) obj;
        pe.k3.o stream = pe.k3.o.h(medPassBodyLocationFragment.adapter.locations);
        pe.l3.i predicate = (pe.l3.i<OrderBodySite>) OrderBodySite::isChanged;
        pe.o3.d filtered = new pe.o3.d<>(stream.a, predicate);
        // Clears the changed flag of locations that are no longer selected
        while (filtered.hasNext()) {
            OrderBodySite orderBodySite = (OrderBodySite) filtered.next();
            if (!list.contains(orderBodySite)) {
                orderBodySite.setChanged(false);
            }
        }
        BodyLocationAdapter adapter = medPassBodyLocationFragment.adapter;
        adapter.selectedLocations.clear();
        adapter.selectedLocations.addAll(list);
        BodyLocationAdapter locationAdapter = medPassBodyLocationFragment.adapter;
        MedPassDetailViewModel viewModel = medPassBodyLocationFragment.viewModel;
        locationAdapter.updateItems(viewModel.notesItems, viewModel.orderItems);
    }
}
