package filters.keyframe;

import filters.text.TextDocument;

import java.util.List;

import filters.value.Keyframe;

/**
 * Text in steps: the start text holds until the keyframe ends.
 */
public class TextKeyframeAnimation extends KeyframeAnimation<TextDocument, TextDocument> {
    public TextKeyframeAnimation(List<Keyframe<TextDocument>> keyframes) {
        super(keyframes);
    }

    @Override
    public TextDocument getValue(Keyframe<TextDocument> keyframe, float fraction) {
        return fraction < 1f ? keyframe.startValue : keyframe.endValue;
    }
}
