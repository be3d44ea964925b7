package filters.db;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.threeten.bp.zone.ZoneRulesInitializer;

/**
 * The time zone rules initializer installed at start-up, and whether it has loaded the rules.
 * threetenbp itself loads the TZDB data bundled in its jar, so nothing else needs to run it.
 */
public final class InitHolder {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicReference<ZoneRulesInitializer> initializer = new AtomicReference<>();

    private InitHolder() {
    }
}
