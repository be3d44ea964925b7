/*
 * Animator listener that hides the content of a MoveToResidentView when an animation finishes.
 */
package filters.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.MoveToResidentView;

public class MoveToResidentAnimatorListener extends AnimatorListenerAdapter {

    public final MoveToResidentView view;

    public MoveToResidentAnimatorListener(MoveToResidentView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the view's layout space. This also runs after a cancel, because Animator
        // reports end after cancel.
        view.contentView.setVisibility(View.INVISIBLE);
    }

}
