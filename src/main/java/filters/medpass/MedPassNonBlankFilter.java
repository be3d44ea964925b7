/*
 * Stateless predicate keeping only the strings that ViewUtils2.isNotBlank accepts, so one shared
 * INSTANCE serves every caller.
 */
package filters.medpass;

import pe.view.ViewUtils2;

public final class MedPassNonBlankFilter implements com.annimon.stream.function.Predicate {
    public static final MedPassNonBlankFilter INSTANCE = new MedPassNonBlankFilter();

    @Override
    public boolean test(Object o) {
        String s = (String) o;
        return ViewUtils2.isNotBlank(s);
    }
}
