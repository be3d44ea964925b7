package filters.listeners;

import android.annotation.SuppressLint;

import pe.appcontext.AppContext;

public class SharedContext {
    /**
     * Volatile so a write on one thread is seen by readers on other threads.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile AppContext instance;

}
