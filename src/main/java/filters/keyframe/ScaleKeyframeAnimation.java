/*
 * Gives the scale between a keyframe's start and end at the fraction, blending each axis on its
 * own.
 */
package filters.keyframe;

import filters.value.ScaleValue;

import java.util.List;

import filters.value.Keyframe;

/**
 * Scale factors, linear between a keyframe's start and end.
 */
public class ScaleKeyframeAnimation extends KeyframeAnimation<ScaleValue, ScaleValue> {
    public ScaleKeyframeAnimation(List<Keyframe<ScaleValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleValue getValue(Keyframe<ScaleValue> keyframe, float fraction) {
        // A new ScaleValue each call; e.g. (1,1) to (2,0.5) at 0.5 gives (1.5,0.75).
        return new ScaleValue(lerp(keyframe.startValue.scaleX, keyframe.endValue.scaleX, fraction),
                lerp(keyframe.startValue.scaleY, keyframe.endValue.scaleY, fraction));
    }
}
