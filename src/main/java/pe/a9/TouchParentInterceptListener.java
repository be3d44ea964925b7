/*
 * Stops the parent from intercepting touches while a gesture is on this view and lifts the block
 * on finger up; it returns false, so the view still handles each event itself.
 */
package pe.a9;

import android.view.MotionEvent;
import android.view.View;

public final class TouchParentInterceptListener implements View.OnTouchListener {
    public static final TouchParentInterceptListener INSTANCE = new TouchParentInterceptListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
