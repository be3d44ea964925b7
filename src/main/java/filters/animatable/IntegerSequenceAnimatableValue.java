/*
 * Integer property whose keyframes go to an IntegerSequenceKeyframeAnimation rather than the
 * IntegerKeyframeAnimation used by IntegerAnimatableValue.
 */
package filters.animatable;

import java.util.List;

import filters.keyframe.IntegerSequenceKeyframeAnimation;
import filters.keyframe.KeyframeAnimation;
import filters.value.Keyframe;

public class IntegerSequenceAnimatableValue extends BaseAnimatableValue<Integer, Integer> {

    public IntegerSequenceAnimatableValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override public KeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerSequenceKeyframeAnimation(keyframes);
    }
}
