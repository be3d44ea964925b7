/*
 * Gives the point between a keyframe's start and end at the fraction, blending x and y separately.
 */
package filters.keyframe;

import android.graphics.PointF;

import java.util.List;

import filters.value.Keyframe;

/**
 * Points, linear between a keyframe's start and end.
 */
public class PointKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {
    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float fraction) {
        // A new PointF each call; e.g. (0,0) to (10,4) at 0.5 gives (5,2).
        return new PointF(lerp(keyframe.startValue.x, keyframe.endValue.x, fraction),
                lerp(keyframe.startValue.y, keyframe.endValue.y, fraction));
    }
}
