/*
 * Keyframed PointF property whose createAnimation always builds a PointKeyframeAnimation over the
 * stored list.
 */
package filters.animatable;

import android.graphics.PointF;

import java.util.List;

import filters.keyframe.KeyframeAnimation;
import filters.keyframe.PointKeyframeAnimation;
import filters.value.Keyframe;

public class PointAnimatableValue extends BaseAnimatableValue<PointF, PointF> {

    public PointAnimatableValue(List<Keyframe<PointF>> keyframes) {

        super(keyframes);
    }

    @Override public KeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
