package pe.calsato;

/**
 * Maps an action item to the SheetAction the sheet shows. Other inputs throw ClassCastException.
 */
public final class ExtractActionFunction implements com.annimon.stream.function.Function {

    public static final ExtractActionFunction INSTANCE = new ExtractActionFunction();

    private ExtractActionFunction() {

    }

    @Override
    public final Object apply(Object i) {
        return (SheetAction) i;
    }

}
