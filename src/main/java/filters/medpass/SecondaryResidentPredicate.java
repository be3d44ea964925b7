/*
 * Predicate that keeps an order administration only when its order id equals the order id of the
 * fragment's current orderTask. Because equals is called on the administration's id, that id must
 * not be null.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;

import filters.medication.OrderAdministration;

public final class SecondaryResidentPredicate implements com.annimon.stream.function.Predicate {
    public final MedPassSecondaryFragment fragment;

    public SecondaryResidentPredicate(MedPassSecondaryFragment medPassSecondaryFragment) {
        this.fragment = medPassSecondaryFragment;
    }

    @Override
    public final boolean test(Object obj) {
        MedPassSecondaryFragment fragment = this.fragment;
        OrderAdministration administration = (OrderAdministration) obj;
        return administration.getOrderId().equals(fragment.orderTask.getOrderId());
    }
}
