/*
 * Point-valued property whose x and y come from two separate float properties. The animation it
 * creates combines the two float animations built from them, and it is static only when both
 * components are.
 */
package filters.animatable;

import android.graphics.PointF;

import java.util.List;

import filters.keyframe.KeyframeAnimation;
import filters.keyframe.SplitDimensionPathKeyframeAnimation;
import filters.value.Keyframe;

public class SplitDimensionPathAnimatableValue implements AnimatableValue<PointF, PointF> {
    public final FloatAnimatableValue xAnimatable;
    public final FloatAnimatableValue yAnimatable;

    public SplitDimensionPathAnimatableValue(
            FloatAnimatableValue xAnimatable, FloatAnimatableValue yAnimatable) {

        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(xAnimatable.createAnimation(), yAnimatable.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // There is no combined PointF keyframe list, so callers must read xAnimatable and
        // yAnimatable instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return xAnimatable.isStatic() && yAnimatable.isStatic();
    }
}
