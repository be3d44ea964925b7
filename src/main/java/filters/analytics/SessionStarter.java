package filters.analytics;

import com.microsoft.appcenter.analytics.Analytics;

/**
 * Hands the analytics context to a session and registers the session's listener on the
 * analytics channel.
 */
public class SessionStarter implements Runnable {

    public final Analytics analytics;
    public final AnalyticsSession session;

    public SessionStarter(Analytics analytics, AnalyticsSession session) {
        this.analytics = analytics;
        this.session = session;
    }

    @Override
    public void run() {
        // Sets the analytics context on the session before registering its listener on the
        // channel.
        session.context = analytics.f;
        ((pe.d4.c) analytics.a_4).b(session.listener);
    }
}
