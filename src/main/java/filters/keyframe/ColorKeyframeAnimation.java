/*
 * Blends two packed ARGB colors channel by channel for one keyframe.
 */
package filters.keyframe;

import filters.content.ColorValue;

import java.util.List;

import filters.value.Keyframe;

/**
 * Colors, each ARGB channel linear between a keyframe's start and end.
 */
public class ColorKeyframeAnimation extends KeyframeAnimation<ColorValue, ColorValue> {
    public ColorKeyframeAnimation(List<Keyframe<ColorValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public ColorValue getValue(Keyframe<ColorValue> keyframe, float fraction) {
        int s = keyframe.startValue.color, e = keyframe.endValue.color, c = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            // Each pass shifts out one 8-bit channel (blue, green, red, then alpha), blends it and
            // puts the rounded value back in place; e.g. 0x00 to 0xFF at 0.5 gives 128 (0x80).
            c |= Math.round(lerp((s >>> shift) & 0xFF, (e >>> shift) & 0xFF, fraction)) << shift;
        }
        return new ColorValue(c);
    }
}
