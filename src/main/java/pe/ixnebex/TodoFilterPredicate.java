/*
 * Stateless predicate, shared through INSTANCE, that accepts ServiceDocumentation entries whose
 * strikeout date is missing; any other input type makes the cast throw.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import app.documentation.ServiceDocumentation;
import com.annimon.stream.function.Predicate;

public final class TodoFilterPredicate implements Predicate {

    public static final TodoFilterPredicate INSTANCE = new TodoFilterPredicate();

    @Override
    public final boolean test(Object obj) {
        ServiceDocumentation serviceDocumentation = (ServiceDocumentation) obj;
        int i = CalsaTiaTodoFragment.initialPosition;
        return serviceDocumentation.isStrikeoutDateMissing();
    }
}
