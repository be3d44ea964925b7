/*
 * Applies each Integer frame of a value animator as the alpha of a fixed RGB color on a floating
 * action menu's background, so the background fades as the animation runs.
 */
package pe.bridenix;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.norsatix.android.ui.uicomponent.fab.FloatingActionMenu;

public class FabBackgroundTintListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingActionMenu menu;
    public final int red;
    public final int green;
    public final int blue;

    public FabBackgroundTintListener(FloatingActionMenu menu, int red, int green, int blue) {
        this.menu = menu;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Integer frames, as ValueAnimator.ofInt does, or this cast
        // throws.
        Integer value = (Integer) valueAnimator.getAnimatedValue();
        menu.setBackgroundColor(Color.argb(value, red, green, blue));
    }
}
