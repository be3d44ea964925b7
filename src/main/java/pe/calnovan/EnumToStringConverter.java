/*
 * Maps an enum constant to its toString text for joinEnumNames; a null input throws
 * NullPointerException.
 */
package pe.calnovan;

import com.annimon.stream.function.Function;

public final class EnumToStringConverter implements Function<Enum, String> {
    public final static EnumToStringConverter INSTANCE = new EnumToStringConverter();
    @Override
    public final String apply(Enum input) {
        return input.toString();
    }
}
