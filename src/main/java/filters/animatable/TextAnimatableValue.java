/*
 * Keyframed TextDocument property; createAnimation wraps the stored list in a
 * TextKeyframeAnimation that outputs TextDocument values.
 */
package filters.animatable;

import java.util.List;

import filters.keyframe.KeyframeAnimation;
import filters.keyframe.TextKeyframeAnimation;
import filters.text.TextDocument;
import filters.value.Keyframe;

public class TextAnimatableValue extends BaseAnimatableValue<TextDocument, TextDocument> {

    public TextAnimatableValue(List<Keyframe<TextDocument>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<TextDocument, TextDocument> createAnimation() {
        return new TextKeyframeAnimation(keyframes);
    }
}
