package pe.garsano;

import android.view.View;

/**
 * Default placeholder click listener (does nothing).
 */
public final class PlaceholderClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener has no fields and ignores its view.
     */
    public static final PlaceholderClickListener INSTANCE = new PlaceholderClickListener();

    @Override
    public void onClick(View v) {
        // Default: do nothing
    }
}
