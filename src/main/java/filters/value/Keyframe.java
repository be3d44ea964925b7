package filters.value;

/**
 * One keyframe of an animated property: the value at its start and at its end. A keyframe made
 * from a single value holds it for the whole time and counts as static.
 */
public class Keyframe<T> {
    public final T startValue;
    public final T endValue;

    public Keyframe(T value) {
        this(value, value);
    }

    public Keyframe(T startValue, T endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public boolean isStatic() {
        return startValue == endValue;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + "}";
    }
}
