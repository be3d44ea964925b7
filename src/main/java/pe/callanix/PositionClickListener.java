/*
 * Turns a click on a view into a callback that also receives the position fixed when this listener
 * was made.
 */
package pe.callanix;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface PositionClickCallback {
        void onPositionClick(int position, View v);
    }

    public final PositionClickCallback callback;
    /**
     * Final, so it keeps the position given at construction even if the view later shows another
     * one.
     */
    public final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClick(position, v);
    }
}
