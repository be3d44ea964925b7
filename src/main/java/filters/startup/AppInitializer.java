package filters.startup;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import filters.db.InitHolder;

/**
 * Loads the time zone rules (the TZDB data that threetenbp carries) the first time a zone is
 * needed, and marks InitHolder initialized.
 */
public class AppInitializer extends ZoneRulesInitializer {
    public final Context context;

    public AppInitializer(Context context) {
        this.context = context;
    }

    @Override
    protected void initializeProviders() {
        InitHolder.initialized.set(true);
        ZoneRulesProvider.registerProvider(new TzdbZoneRulesProvider());
    }
}
