/*
 * Keyframed float property that hands its keyframes to a FloatKeyframeAnimation.
 */
package filters.animatable;

import java.util.List;

import filters.keyframe.FloatKeyframeAnimation;
import filters.keyframe.KeyframeAnimation;
import filters.value.Keyframe;

public class FloatAnimatableValue extends BaseAnimatableValue<Float, Float> {

    @SuppressWarnings("unchecked")
    public FloatAnimatableValue() {

        // The default is one constant keyframe of 0, which makes isStatic return true.
        super((Float) 0F);
    }

    public FloatAnimatableValue(List<Keyframe<Float>> keyframes) {

        super(keyframes);
    }

    @Override public KeyframeAnimation<Float, Float> createAnimation() {

        return new FloatKeyframeAnimation(keyframes);
    }
}
