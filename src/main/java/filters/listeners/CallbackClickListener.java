/*
 * Turns a view click into a call of the stored callback's accept with null, so the click passes no
 * value to the callback.
 */
package filters.listeners;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final ValueCallback callback;

    public CallbackClickListener(ValueCallback callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.callback.accept(null);
    }
}
