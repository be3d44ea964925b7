package filters.keyframe;

import java.util.List;

import filters.value.Keyframe;

/**
 * Animates a property through its keyframes: progress 0..1 spans all keyframes evenly, and each
 * subclass says how a value between a keyframe's start and end value is made.
 */
public abstract class KeyframeAnimation<K, A> {
    public final List<? extends Keyframe<K>> keyframes;
    public float progress;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    public A getValue() {
        int count = keyframes.size();
        float scaled = progress * count;
        int index = Math.min(count - 1, (int) scaled);
        return getValue(keyframes.get(index), Math.min(1f, scaled - index));
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
