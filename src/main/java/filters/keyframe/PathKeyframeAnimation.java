package filters.keyframe;

import android.graphics.PointF;

import java.util.List;

import filters.value.Keyframe;

/**
 * Points moving along the straight path from a keyframe's start to its end.
 */
public class PathKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {
    public PathKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float fraction) {
        return new PointF(lerp(keyframe.startValue.x, keyframe.endValue.x, fraction),
                lerp(keyframe.startValue.y, keyframe.endValue.y, fraction));
    }
}
