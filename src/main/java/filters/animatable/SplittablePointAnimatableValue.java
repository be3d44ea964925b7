/*
 * Point property that chooses its animation type from the first of its keyframes.
 */
package filters.animatable;

import android.graphics.PointF;

import java.util.List;

import filters.keyframe.KeyframeAnimation;
import filters.keyframe.PathKeyframeAnimation;
import filters.keyframe.PointKeyframeAnimation;
import filters.value.Keyframe;

public class SplittablePointAnimatableValue implements AnimatableValue<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public SplittablePointAnimatableValue(List<Keyframe<PointF>> keyframes) {

        this.keyframes = keyframes;
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        // Only the first keyframe decides: a static one selects PointKeyframeAnimation, otherwise
        // PathKeyframeAnimation. An empty list throws IndexOutOfBoundsException here.
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(keyframes);
        } else {
            return new PathKeyframeAnimation(keyframes);
        }
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // Unlike BaseAnimatableValue, an empty list counts as not static.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }
}
