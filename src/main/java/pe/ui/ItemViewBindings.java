package pe.ui;

import android.view.View;

/**
 * Click binding for setting rows: the binding pass hands each row its listener.
 */
public final class ItemViewBindings {
    private ItemViewBindings() {
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
