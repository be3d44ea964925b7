/*
 * Stores a keyframe list and derives staticness and a debug string from it; subclasses only supply
 * createAnimation.
 */
package filters.animatable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import filters.value.Keyframe;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;


    public BaseAnimatableValue(V value) {
        // Wraps one constant value in an immutable one-element list, so the result is static when
        // that keyframe is.
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static means no keyframes, or exactly one keyframe that is itself static; two or more
        // keyframes never count as static.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }
}
