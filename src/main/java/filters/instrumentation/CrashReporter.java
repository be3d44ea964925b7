package filters.instrumentation;

import android.content.Context;

import filters.agent.EventDispatcher;

/**
 * Records an uncaught exception as an agent event, then hands it on to the handler that was the
 * default before, so the app still crashes as it would without the agent.
 */
public class CrashReporter {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previousHandler;
    public final EventDispatcher collector;
    public final CrashHandler crashHandler;
    public final Object crashCallback;
    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    public CrashReporter(Context context, Thread.UncaughtExceptionHandler previousHandler, EventDispatcher collector,
                         CrashHandler crashHandler, Object crashCallback) {
        this.context = context;
        this.previousHandler = previousHandler;
        this.collector = collector;
        this.crashHandler = crashHandler;
        this.crashCallback = crashCallback;
        this.uncaughtHandler = (thread, error) -> {
            try {
                collector.dispatch(crashHandler.describe(thread, error));
            } catch (Throwable ignored) {
            }
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, error);
            }
        };
    }
}
