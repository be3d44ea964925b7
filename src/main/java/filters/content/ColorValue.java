package filters.content;

/**
 * An ARGB color of an animated property.
 */
public class ColorValue {
    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return String.format("#%08X", color);
    }
}
