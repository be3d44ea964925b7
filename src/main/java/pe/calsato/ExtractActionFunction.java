package pe.calsato;

/**
 * Maps a SheetAction to its kind. Other inputs throw ClassCastException.
 */
public final class ExtractActionFunction implements com.annimon.stream.function.Function {

    public static final ExtractActionFunction INSTANCE = new ExtractActionFunction();

    private ExtractActionFunction() {

    }

    @Override
    public final Object apply(Object i) {
        return ((SheetAction) i).kind;
    }

}
