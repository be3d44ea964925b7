/*
 * Mapping function that extracts a DocumentationItem's current record, which may be null.
 */
package pe.taltevo;

public final class RecordMapper implements com.annimon.stream.function.Function {
    public static final RecordMapper instance;

    static {
        instance = new RecordMapper();
    }

    @Override
    public final Object apply(Object obj) {
        return ((DocumentationItem) obj).record;
    }
}
