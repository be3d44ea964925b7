/*
 * Bundles the animatable values that make up a transform (anchor point, position, scale, rotation,
 * skew, skew angle and three opacity values) into one holder whose fields are all final and
 * public.
 */
package filters.animatable;

import android.graphics.PointF;

import filters.content.ContentModel;
import filters.drawing.AnimatedDrawable;
import filters.layer.Layer;
import filters.render.Content;

public class AnimatableTransform implements ContentModel {
    public final SplittablePointAnimatableValue anchorPoint;
    public final AnimatableValue<PointF, PointF> position;
    public final ScaleAnimatableValue scale;
    public final FloatAnimatableValue rotation;
    public final IntegerSequenceAnimatableValue skew;
    public final FloatAnimatableValue skewAngle;
    public final FloatAnimatableValue opacity;
    public final FloatAnimatableValue startOpacity;
    public final FloatAnimatableValue endOpacity;

    @SuppressWarnings("unused")
    public AnimatableTransform() {
        // Every property is left null, so any reader of these fields must handle a missing value.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are positional and their order differs from the field order: skew, opacity,
     * startOpacity, skewAngle, endOpacity. Swapping two FloatAnimatableValue arguments still
     * compiles.
     */
    public AnimatableTransform(SplittablePointAnimatableValue anchorPoint,
                        AnimatableValue<PointF, PointF> position, ScaleAnimatableValue scale, FloatAnimatableValue rotation,
                        IntegerSequenceAnimatableValue skew, FloatAnimatableValue opacity, FloatAnimatableValue startOpacity,
                        FloatAnimatableValue skewAngle, FloatAnimatableValue endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.skewAngle = skewAngle;
        this.endOpacity = endOpacity;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        return null;
    }
}
