/*
 * Predicate that keeps a service documentation whose id equals the id on the view model's pending
 * linked behavior, reading that id afresh on each test.
 */
package pe.garlania;

import java.util.Objects;

import com.annimon.stream.function.Predicate;
import app.documentation.ServiceDocumentation;

public final class MatchingIdPredicate implements Predicate {
    public final MedPassPreviewViewModel model;

    public MatchingIdPredicate(MedPassPreviewViewModel model) {
        this.model = model;
    }

    @Override
    public final boolean test(Object obj) {
        MedPassPreviewViewModel model = this.model;
        ServiceDocumentation serviceDocumentation = (ServiceDocumentation) obj;
        Objects.requireNonNull(model);
        // The tested item's id must be non-null because equals is invoked on it.
        return serviceDocumentation.getServiceDocumentationId().equals(model.pendingLinkedBehavior.getServiceDocumentationId());
    }
}
