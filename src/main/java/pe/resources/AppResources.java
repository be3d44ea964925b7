package pe.resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resource look-ups; lock guards work that must not run on two threads at once. */
public final class AppResources {
    public static final Object lock = new Object();

    private AppResources() {
    }

    /** The colour of a colour resource, in the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
