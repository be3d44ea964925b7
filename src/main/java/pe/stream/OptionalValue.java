package pe.stream;

/** An Optional; EMPTY and ABSENT are the one without a value. */
public class OptionalValue<T> extends Optional<T> {
    @SuppressWarnings("rawtypes")
    public static final OptionalValue EMPTY = new OptionalValue<>(null);
    @SuppressWarnings("rawtypes")
    public static final OptionalValue ABSENT = EMPTY;

    public OptionalValue(T value) {
        super(value);
    }
}
