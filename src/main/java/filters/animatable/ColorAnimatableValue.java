/*
 * Keyframed ColorValue property: createAnimation hands the stored keyframe list to a
 * ColorKeyframeAnimation, which yields ColorValue output; storage and staticness come from the
 * base class.
 */
package filters.animatable;

import java.util.List;

import filters.content.ColorValue;
import filters.keyframe.ColorKeyframeAnimation;
import filters.keyframe.KeyframeAnimation;
import filters.value.Keyframe;

public class ColorAnimatableValue extends BaseAnimatableValue<ColorValue, ColorValue> {

    public ColorAnimatableValue(List<Keyframe<ColorValue>> keyframes) {
        super(keyframes);
    }

    @SuppressWarnings("unchecked")
    @Override public KeyframeAnimation<ColorValue, ColorValue> createAnimation() {
        return new ColorKeyframeAnimation(keyframes);
    }
}
