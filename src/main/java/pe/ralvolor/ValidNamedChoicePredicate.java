package pe.ralvolor;

/**
 * Requires a reading (a non-null value without "--") and the enabled flag set.
 */
public final class ValidNamedChoicePredicate implements com.annimon.stream.function.Predicate<VitalSignOptions.Item> {
    public static final ValidNamedChoicePredicate INSTANCE = new ValidNamedChoicePredicate();


    @Override
    public boolean test(VitalSignOptions.Item item) {
        return item.value != null && !item.value.contains("--")
               && item.enabled;
    }
}
