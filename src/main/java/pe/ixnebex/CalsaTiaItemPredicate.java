/*
 * Stream predicate that keeps the service tasks belonging to the resident shown in the fragment,
 * comparing each task's optional patient id with the resident's.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import com.annimon.stream.function.Predicate;
import pe.synevia.ServiceTask;

public final class CalsaTiaItemPredicate implements Predicate {
    public final CalsaTiaFragment fragment;

    public CalsaTiaItemPredicate(CalsaTiaFragment calsaTiaFragment) {
        this.fragment = calsaTiaFragment;
    }

    @Override
    public final boolean test(Object obj) {
        // The resident's patient id is wrapped with ofNullable so it can be compared by equals
        // against the task's option; the resident is read at each test.
        return ((ServiceTask) obj).getPatientIdOption().equals(pe.stream.Optional.ofNullable(this.fragment.profileViewModel.resident.getPatientId()));
    }
}
