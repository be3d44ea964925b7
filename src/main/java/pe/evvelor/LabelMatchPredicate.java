/*
 * Predicate that accepts Details whose label exactly equals the stored label; a page with a null
 * label is rejected.
 */
package pe.evvelor;

import com.annimon.stream.function.Predicate;
import pe.synevia.Details;

public final class LabelMatchPredicate implements Predicate {
    public final String label;

    @Override
    public final boolean test(Object t) {
        return this.label.equals(((Details)t).getLabel());
    }

    public LabelMatchPredicate(String label) {
        this.label = label;
    }
}
