/*
 * Predicate that matches batch sub-responses whose status code is exactly 400. The held view model
 * is never read by test, and a null status code throws on unboxing.
 */
package filters.medpass;

import filters.batch.BatchSubResponse;
import pe.garlania.MedPassViewModel;

public final class StatusCode400Predicate implements com.annimon.stream.function.Predicate {
    public final MedPassViewModel viewModel;

    public StatusCode400Predicate(MedPassViewModel medPassViewModel) {
        this.viewModel = medPassViewModel;
    }

    @Override
    public final boolean test(Object obj) {
        BatchSubResponse response = (BatchSubResponse) obj;
        return response.getStatusCode().intValue() == 400;
    }
}
