/*
 * Makes a point from two separate float animations, one for x and one for y, instead of from
 * keyframes of its own; progress is passed on to both, and their values are read on demand.
 */
package filters.keyframe;

import android.graphics.PointF;

import java.util.Collections;

import filters.value.Keyframe;

/**
 * A point whose x and y are animated separately by two float animations.
 */
public class SplitDimensionPathKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {
    public final KeyframeAnimation<Float, Float> xAnimation;
    public final KeyframeAnimation<Float, Float> yAnimation;

    public SplitDimensionPathKeyframeAnimation(KeyframeAnimation<Float, Float> xAnimation, KeyframeAnimation<Float, Float> yAnimation) {
        // This list stays empty, so the base getValue would fail indexing it; it is overridden
        // below.
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        // Both get the raw progress and clamp it themselves.
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
    }

    @Override
    public PointF getValue() {
        return new PointF(xAnimation.getValue(), yAnimation.getValue());
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float fraction) {
        // The arguments are ignored; the point depends only on the two child animations.
        return getValue();
    }
}
