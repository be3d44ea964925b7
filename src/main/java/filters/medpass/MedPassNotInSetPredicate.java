/*
 * Predicate over batch sub-responses that keeps only those the fragment's med pass view model does
 * not count as success codes, leaving the failed entries of a batch reply.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import filters.batch.BatchSubResponse;
import com.annimon.stream.function.Predicate;

public final class MedPassNotInSetPredicate implements Predicate {
    public final MedPassAbstractFragment fragment;

    public MedPassNotInSetPredicate(MedPassAbstractFragment medPassAbstractFragment) {
        this.fragment = medPassAbstractFragment;
    }

    @Override // pe.function.Predicate
    public final boolean test(Object obj) {
        return !this.fragment.medPassViewModel.isSuccessCode((BatchSubResponse) obj);
    }
}
