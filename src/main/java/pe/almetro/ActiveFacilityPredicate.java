/*
 * Stream predicate that keeps a Facility only when its id equals the value
 * ResidentManager.INSTANCE.getLimit() returns; callers share the single INSTANCE.
 */
package pe.almetro;

import com.norsatix.ceandroid.ui.login.LoginActivity;

import pe.dorberel.Facility;
import pe.torvoza.ResidentManager;

public final class ActiveFacilityPredicate implements com.annimon.stream.function.Predicate {
    public static final ActiveFacilityPredicate INSTANCE = new ActiveFacilityPredicate();

    @Override
    public final boolean test(Object obj) {
        int i = LoginActivity.defaultCode;
        return ((Facility) obj).hasId(Integer.valueOf(ResidentManager.INSTANCE.getLimit()));
    }
}
