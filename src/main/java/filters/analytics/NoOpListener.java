package filters.analytics;

import pe.d4.a;
import pe.l4.d;

/**
 * Listener that ignores every log.
 */
public final class NoOpListener extends a {

    /**
     * Intentionally empty: every log and transmission id is dropped.
     */
    @Override
    public void a(d log, String t) {
    }
}
