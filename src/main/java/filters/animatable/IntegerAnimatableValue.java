/*
 * Keyframed integer property whose createAnimation passes the stored list to an
 * IntegerKeyframeAnimation; everything else comes from the base class.
 */
package filters.animatable;

import java.util.List;

import filters.keyframe.IntegerKeyframeAnimation;
import filters.keyframe.KeyframeAnimation;
import filters.value.Keyframe;

public class IntegerAnimatableValue extends BaseAnimatableValue<Integer, Integer> {

    public IntegerAnimatableValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override public KeyframeAnimation<Integer, Integer> createAnimation() {

        return new IntegerKeyframeAnimation(keyframes);
    }
}
