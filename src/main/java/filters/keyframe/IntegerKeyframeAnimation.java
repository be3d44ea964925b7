package filters.keyframe;

import java.util.List;

import filters.value.Keyframe;

/**
 * Integer values, linear between a keyframe's start and end and rounded.
 */
public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float fraction) {
        return Math.round(lerp(keyframe.startValue, keyframe.endValue, fraction));
    }
}
