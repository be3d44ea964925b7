package pe.taltevo;

public final class RecordMapper implements pe.l3.c {
    public static final RecordMapper instance;

    static {
        instance = new RecordMapper();
    }

    @Override
    public final Object apply(Object obj) {
        // Fails with ClassCastException for anything but a DocumentationItem.
        return ((DocumentationItem) obj).record;
    }
}
