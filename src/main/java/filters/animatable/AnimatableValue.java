/*
 * Contract for a keyframed property that exposes its keyframes, reports whether it is static and
 * builds its animation.
 */
package filters.animatable;

import java.util.List;

import filters.keyframe.KeyframeAnimation;
import filters.value.Keyframe;

public interface AnimatableValue<K, A> {
    KeyframeAnimation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
