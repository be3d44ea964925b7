/*
 * Groups four separately animated values (integer x and y, float width and height) into one unit
 * with final fields; none of them is checked for null.
 */
package filters.animatable;

public class PathPropertyHolder {
    public final IntegerAnimatableValue xAnimatable;
    public final IntegerAnimatableValue yAnimatable;
    public final FloatAnimatableValue widthAnimatable;
    public final FloatAnimatableValue heightAnimatable;
    public PathPropertyHolder(IntegerAnimatableValue xAnimatable,
                       IntegerAnimatableValue yAnimatable,
                       FloatAnimatableValue widthAnimatable,
                       FloatAnimatableValue heightAnimatable) {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
        this.widthAnimatable = widthAnimatable;
        this.heightAnimatable = heightAnimatable;

    }
}
