package filters.keyframe;

import java.util.List;

import filters.value.Keyframe;

/**
 * Float values, linear between a keyframe's start and end.
 */
public class FloatKeyframeAnimation extends KeyframeAnimation<Float, Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float fraction) {
        return lerp(keyframe.startValue, keyframe.endValue, fraction);
    }
}
