package app.updates;

import com.annimon.stream.function.Predicate;

public final class PendingFilter implements Predicate {
    public final EventsViewModel owner;
    public PendingFilter(EventsViewModel owner) {
        this.owner = owner;
    }

    /**
     * Matches items whose patient id is queued in patientIds; items without a patient never match.
     */
    @Override
    public final boolean test(Object object) {
        UpdateItem item = (UpdateItem) object;
        Integer patientId = item.patientId;
        return patientId != null && owner.patientIds.contains(patientId);
    }
}
