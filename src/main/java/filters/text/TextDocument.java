package filters.text;

/**
 * The text shown by a text layer of an animation.
 */
public class TextDocument {
    public final String text;

    public TextDocument(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
