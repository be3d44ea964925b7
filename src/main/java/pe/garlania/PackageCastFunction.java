/*
 * Function singleton that casts each element to Allergy; a non-Allergy element throws
 * ClassCastException, and null passes through.
 */
package pe.garlania;

import com.annimon.stream.function.Function;
import pe.selritix.Allergy;

public final class PackageCastFunction implements Function
{
    public static final PackageCastFunction INSTANCE;

    @Override
    public final Object apply(final Object o) {
        return (Allergy)o;
    }

    static {
        INSTANCE = new PackageCastFunction();
    }
}
