package pe.u5;

/** An item with a text that searches look in. */
public interface Describable {
    String describe();

    /** The same text, under the name some callers use. */
    default String searchText() {
        return describe();
    }
}
