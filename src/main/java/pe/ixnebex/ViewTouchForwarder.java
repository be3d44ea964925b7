/*
 * Passes a touch to the view's own onTouchEvent, so it is handled as if no listener were set.
 */
package pe.ixnebex;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchForwarder implements View.OnTouchListener {
    public static final ViewTouchForwarder INSTANCE = new ViewTouchForwarder();

    @Override public boolean onTouch(View view, MotionEvent event) {
        return view.onTouchEvent(event);
    }
}
