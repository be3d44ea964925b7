/*
 * Keeps an OrderBodySite only when its id is among the owner's medPassOrder body-site ids. Those
 * ids are read again at each test, so a change to that order affects later tests.
 */
package pe.garlania;

import com.annimon.stream.function.Predicate;
import filters.medication.OrderBodySite;

public final class TaskIdPredicate implements Predicate
{
    public final MedPassPreviewViewModel owner;

    @Override
    public final boolean test(final Object o) {
        final MedPassPreviewViewModel owner = this.owner;
        final OrderBodySite orderBodySite = (OrderBodySite)o;
        return owner.medPassOrder.getBodySiteIds().contains(orderBodySite.getId());
    }

    public TaskIdPredicate(final MedPassPreviewViewModel owner) {
        this.owner = owner;
    }
}
