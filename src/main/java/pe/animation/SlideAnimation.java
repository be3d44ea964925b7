package pe.animation;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view up out of sight (hidden) or back down into place, by its own height, and keeps
 * the end position.
 */
public class SlideAnimation extends TranslateAnimation {
    public SlideAnimation(View view, boolean hidden) {
        super(0f, 0f, hidden ? 0f : -view.getHeight(), hidden ? -view.getHeight() : 0f);
        setFillAfter(true);
    }
}
