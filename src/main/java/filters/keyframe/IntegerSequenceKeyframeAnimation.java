package filters.keyframe;

import java.util.List;

import filters.value.Keyframe;

/**
 * Integer values in steps: the start value holds until the keyframe ends.
 */
public class IntegerSequenceKeyframeAnimation extends KeyframeAnimation<Integer, Integer> {
    public IntegerSequenceKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float fraction) {
        return fraction < 1f ? keyframe.startValue : keyframe.endValue;
    }
}
