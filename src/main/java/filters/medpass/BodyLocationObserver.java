/*
 * Observer that takes the newest list for the body location fragment, hands it with the view
 * model's order items to the adapter, and switches the empty-screen view.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

import java.util.List;

import pe.observer.DataObserver;

public final class BodyLocationObserver implements DataObserver {
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationObserver(MedPassBodyLocationFragment medPassBodyLocationFragment) {
        this.fragment = medPassBodyLocationFragment;
    }

    @Override // pe.observer.DataObserver
    public final void accept(Object obj) {
        MedPassBodyLocationFragment medPassBodyLocationFragment = this.fragment;
        List list = (List) obj;
        medPassBodyLocationFragment.adapter.updateItems(list, medPassBodyLocationFragment.viewModel.orderItems);
        // 0 is View.VISIBLE and 8 is View.GONE; the empty screen shows only when the view model
        // has changes and the list is empty, so an empty list without changes keeps it hidden.
        medPassBodyLocationFragment.binding.emptyScreenBinding.scrollView.setVisibility(medPassBodyLocationFragment.viewModel.hasChanges && list.isEmpty() ? 0 : 8);
    }
}
