/*
 * Condition that keeps service tasks whose optional patient id equals the given resident id.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import java.util.Objects;

import pe.functional.Condition;
import pe.synevia.ServiceTask;

public final class ResidentIdPredicate implements Condition {
    public final Integer residentId;

    public ResidentIdPredicate(Integer residentId) {
        this.residentId = residentId;
    }

    @Override
    public boolean test(Object o) {
        ServiceTask input = (ServiceTask) o;
        int initToken = GroupedTaskListFragment.NO_FLAGS;
        // An absent patient id becomes null, and Objects.equals handles null on either side; so
        // with a null residentId, only tasks without a patient match.
        return Objects.equals(input.getPatientIdOption().isPresent() ? input.getPatientIdOption().get() : null, residentId);
    }
}
