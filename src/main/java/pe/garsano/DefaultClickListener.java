package pe.garsano;

import android.view.View;

/**
 * Default click listener that does nothing.
 */
public final class DefaultClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener has no fields and ignores its view.
     */
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override
    public void onClick(View v) {
        // Default: do nothing
    }
}
