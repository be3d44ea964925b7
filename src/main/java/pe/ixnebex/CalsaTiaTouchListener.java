/*
 * Stateless touch listener shared through INSTANCE; its true result stops touches on the attached
 * view from reaching that view's own onTouchEvent.
 */
package pe.ixnebex;

import android.view.MotionEvent;
import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

public final class CalsaTiaTouchListener implements android.view.View.OnTouchListener {
    public static final CalsaTiaTouchListener INSTANCE = new CalsaTiaTouchListener();

    // Consumes every touch event
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = CalsaTiaFragment.NONE;
        return true;
    }
}
