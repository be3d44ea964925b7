/*
 * Predicate that accepts an Option only when it is visible, active and applicable to care givers;
 * an argument of any other type fails the cast.
 */
package pe.f6;

import pe.seldario.Option;
import com.annimon.stream.function.Predicate;

public final class ExternalLinkFilter implements Predicate {
    public static final ExternalLinkFilter INSTANCE = new ExternalLinkFilter();

    @Override
    public final boolean test(Object obj) {


        Option option = (Option) obj;
        boolean z = true;
        if (option.isHidden() || !option.isActive()) {
            z = false;
        } else if (!option.isApplicableToCareGivers()) {
            z = false;
        }

        return z;
    }
}
