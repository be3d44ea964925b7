/*
 * Lower-cases a string using English rules, so the result does not depend on the device locale.
 */
package pe.ixnebex;

import java.util.Locale;

import com.annimon.stream.function.Function;

public final class LowercaseMapper implements Function {
    public static final LowercaseMapper INSTANCE = new LowercaseMapper();

    @Override public Object apply(Object o) {
        String input = (String) o;
        return input.toLowerCase(Locale.ENGLISH);
    }
}
