/*
 * Shared stateless predicate that keeps service documentation entries whose strikeout date is
 * missing; each element must be ServiceDocumentation or the cast fails.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import app.documentation.ServiceDocumentation;
import com.annimon.stream.function.Predicate;

public final class CalsaTiaPrnPredicate implements Predicate {
    public static final CalsaTiaPrnPredicate INSTANCE = new CalsaTiaPrnPredicate();

    @Override
    public final boolean test(Object obj) {
        int i = CalsaTiaPrnFragment.requestCode;
        return ((ServiceDocumentation) obj).isStrikeoutDateMissing();
    }
}
