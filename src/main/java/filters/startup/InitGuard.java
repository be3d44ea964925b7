package filters.startup;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set by the first Application.onCreate of the process, so the time zone initializer is installed once. */
public final class InitGuard {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private InitGuard() {
    }
}
