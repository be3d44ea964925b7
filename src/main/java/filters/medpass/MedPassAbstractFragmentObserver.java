/*
 * Observer of an integer count for a med pass screen: a count of zero hides the warning, and after
 * any count the floating action button is shown once every item is valid.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import java.util.Objects;

import pe.observer.DataObserver;

public final class MedPassAbstractFragmentObserver implements DataObserver {
    public final MedPassAbstractFragment fragment;

    public MedPassAbstractFragmentObserver(MedPassAbstractFragment medPassAbstractFragment) {
        this.fragment = medPassAbstractFragment;
    }

    @Override // pe.observer.DataObserver
    public final void accept(Object obj) {
        MedPassAbstractFragment medPassAbstractFragment = this.fragment;
        Integer integer = (Integer) obj;
        Objects.requireNonNull(medPassAbstractFragment);
        // The two checks are independent, so a nonzero count keeps the warning yet can still
        // reveal the button when allItemsValid is true; a null value fails on unboxing.
        if (integer.intValue() == 0) {
            medPassAbstractFragment.hideWarning();
        }
        if (medPassAbstractFragment.allItemsValid()) {
            medPassAbstractFragment.fabScrollView.show();
        }
    }
}
