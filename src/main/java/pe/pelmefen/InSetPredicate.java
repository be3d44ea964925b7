/*
 * Accepts Details rows whose task id is in the given set; findMatchingAlerts uses it to keep the
 * rows for matching instructions.
 */
package pe.pelmefen;

import java.util.Set;

import pe.synevia.Details;
import com.annimon.stream.function.Predicate;

public final class InSetPredicate implements Predicate {
    public final Set ids;

    @Override
    public final boolean test(Object o) {
        Details priorityPrn = (Details) o;

        return ids.contains(priorityPrn.getTaskId());
    }

    public InSetPredicate(Set ids) {
        this.ids = ids;
    }
}
