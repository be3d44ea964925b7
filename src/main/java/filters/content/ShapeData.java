package filters.content;

import android.graphics.PointF;

import java.util.List;

/**
 * The corner points of a shape, in order, and whether the outline closes back to the first.
 */
public class ShapeData {
    public final List<PointF> points;
    public final boolean closed;

    public ShapeData(List<PointF> points, boolean closed) {
        this.points = points;
        this.closed = closed;
    }
}
