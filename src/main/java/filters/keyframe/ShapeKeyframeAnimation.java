/*
 * Draws a keyframe's shape as a Path without blending shapes: the start shape for any fraction
 * below 1, the end shape at 1.
 */
package filters.keyframe;

import android.graphics.Path;
import android.graphics.PointF;

import filters.content.ShapeData;

import java.util.List;

import filters.value.Keyframe;

/**
 * Shapes turned into paths; the start shape holds until the keyframe ends.
 */
public class ShapeKeyframeAnimation extends KeyframeAnimation<ShapeData, Path> {
    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float fraction) {
        // Through the base getValue, fraction reaches 1 only when progress is 1, at the end of the
        // last keyframe.
        ShapeData shape = fraction < 1f ? keyframe.startValue : keyframe.endValue;
        Path path = new Path();
        for (int i = 0; i < shape.points.size(); i++) {
            PointF p = shape.points.get(i);
            // The first point starts the contour and each later one adds a straight line; no
            // points give an empty path.
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        // Adds a line from the last point back to the first.
        if (shape.closed) path.close();
        return path;
    }
}
