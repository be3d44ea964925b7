/*
 * A predicate bound to one EventsViewModel that checks an item's details against the owner's
 * patientDetails map, using the item's patientId as the key.
 */
package app.updates;

import pe.synevia.Details;
import com.annimon.stream.function.Predicate;

public final class ChangedFilter implements Predicate {
    public final EventsViewModel owner;
    public ChangedFilter(EventsViewModel owner) {
        this.owner = owner;
    }

    // Matches items whose cached details differ from the owner's current details for the same patient.
    @Override
    public final boolean test(Object object) {
        // Any object that is not an UpdateItem throws ClassCastException here.
        UpdateItem item = (UpdateItem) object;
        Integer patientId = item.patientId;
        // Items with no patient, or whose patient has no map entry, never match. An item whose
        // details are null also never matches.
        if (patientId != null && owner.patientDetails.get(patientId) != null) {
            Details details = item.details;
            if (details != null && !details.equals(owner.patientDetails.get(item.patientId))) {
                return true;
            }
        }
        return false;
    }
}
