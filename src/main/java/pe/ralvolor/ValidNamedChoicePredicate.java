package pe.ralvolor;

/**
 * Requires a non-null code without "--" and the enabled flag set.
 */
public final class ValidNamedChoicePredicate implements com.annimon.stream.function.Predicate<VitalSignOptions.Item> {
    public static final ValidNamedChoicePredicate INSTANCE = new ValidNamedChoicePredicate();


    @Override
    public boolean test(VitalSignOptions.Item item) {
        return item.code != null && !item.code.contains("--")
               && item.enabled;
    }
}
