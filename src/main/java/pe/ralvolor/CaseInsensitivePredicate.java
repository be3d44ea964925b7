package pe.ralvolor;

/**
 * Matches strings equal to the expected value, ignoring case; a null input never matches.
 */
public final class CaseInsensitivePredicate implements com.annimon.stream.function.Predicate<String> {

    public final String expectedValue;

    public CaseInsensitivePredicate(String expectedValue) {
        this.expectedValue = expectedValue;
    }

    @Override
    public boolean test(String s) {
        return s != null && s.equalsIgnoreCase(expectedValue);
    }
}
