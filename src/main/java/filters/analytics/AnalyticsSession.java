package filters.analytics;

import android.content.Context;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;

import com.microsoft.appcenter.ingestion.models.one.PartAUtils;
import com.microsoft.appcenter.utils.storage.SharedPreferencesManager;

/**
 * Analytics session identified by a name. Its logs are tracked only while the session and all
 * of its parent sessions are enabled.
 */
public class AnalyticsSession {

    public final String name;
    public final AnalyticsSession parent;

    public final SessionListener listener;

    public Context context;

    /**
     * The parent argument is not stored; the session is always created without a parent.
     */
    public AnalyticsSession(String name, AnalyticsSession parent) {
        new HashMap<>();
        this.name = name;
        this.parent = null;
        this.listener = new SessionListener(this);
    }

    public final boolean isEnabled() {
        // The flag key is "enabled_Analytics/<target key of name>", so sessions with the same name share one enabled
        // flag; true is passed alongside the key.
        final String prefix = ("enabled_" + Analytics.getInstance().getServiceName() + "/");
        return SharedPreferencesManager.getBoolean(prefix + PartAUtils.getTargetKey(name), true);
    }
}
