package app.updates;

import pe.l3.i;

public final class PendingFilter implements i {
    public final EventsViewModel owner;
    public PendingFilter(EventsViewModel owner) {
        this.owner = owner;
    }

    /**
     * Matches items whose patient id is queued in pendingIds; items without a patient never match.
     */
    @Override
    public final boolean test(Object object) {
        UpdateItem item = (UpdateItem) object;
        Integer patientId = item.patientId;
        return patientId != null && owner.pendingIds.contains(patientId);
    }
}
