/*
 * Keyframes hold ShapeData while the created animation produces android Path output, so input and
 * output types differ.
 */
package filters.animatable;

import android.graphics.Path;

import java.util.List;

import filters.content.ShapeData;
import filters.keyframe.KeyframeAnimation;
import filters.keyframe.ShapeKeyframeAnimation;
import filters.value.Keyframe;

public class ShapeAnimatableValue extends BaseAnimatableValue<ShapeData, Path> {

    public ShapeAnimatableValue(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override public KeyframeAnimation<ShapeData, Path> createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }
}
