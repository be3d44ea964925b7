package pe.taltevo;

public final class ItemMaxMapper implements com.annimon.stream.function.Function {
    public static final ItemMaxMapper INSTANCE;

    static {
        INSTANCE = new ItemMaxMapper();
    }

    @Override
    public final Object apply(Object obj) {
        // Boxes the model's upper limit as a Double.
        return Double.valueOf(((DocumentationItemModel) obj).model.getUpperLimit());
    }
}
