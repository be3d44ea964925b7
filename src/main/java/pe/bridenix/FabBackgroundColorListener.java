/*
 * Fades a floating action menu's background by applying each Integer frame of a value animator as
 * the alpha over a fixed RGB color.
 */
package pe.bridenix;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.norsatix.android.ui.uicomponent.fab.FloatingActionMenu;

public class FabBackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingActionMenu menu;
    public final int red;
    public final int green;
    public final int blue;

    public FabBackgroundColorListener(FloatingActionMenu menu, int red, int green, int blue) {
        this.menu = menu;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer alpha = (Integer) animation.getAnimatedValue();
        // Color.argb packs the four channels into one int, so alpha 128 with RGB 0, 0, 0 gives a
        // half-transparent black background.
        menu.setBackgroundColor(Color.argb(alpha, red, green, blue));
    }
}
