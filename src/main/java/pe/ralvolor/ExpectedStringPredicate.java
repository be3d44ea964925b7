/*
 * Passes strings equal to the expected value; a null tested string throws, while a null expected
 * value never matches.
 */
package pe.ralvolor;

public final class ExpectedStringPredicate implements com.annimon.stream.function.Predicate<String> {

    public final String expectedValue;


    public ExpectedStringPredicate(String expectedValue) {
        this.expectedValue = expectedValue;
    }

    @Override
    public boolean test(String s) {
        return s.equals(expectedValue);
    }
}
