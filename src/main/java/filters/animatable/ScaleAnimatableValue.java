/*
 * Keyframed ScaleValue property; createAnimation wraps the stored keyframes in a
 * ScaleKeyframeAnimation with ScaleValue output.
 */
package filters.animatable;

import java.util.List;

import filters.keyframe.KeyframeAnimation;
import filters.keyframe.ScaleKeyframeAnimation;
import filters.value.Keyframe;
import filters.value.ScaleValue;

public class ScaleAnimatableValue extends BaseAnimatableValue<ScaleValue, ScaleValue> {

    public ScaleAnimatableValue(List<Keyframe<ScaleValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<ScaleValue, ScaleValue> createAnimation() {
        return new ScaleKeyframeAnimation(keyframes);
    }
}
