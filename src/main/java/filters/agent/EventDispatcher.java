package filters.agent;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives the agent's events and user data and keeps the latest ones in memory (at most 100
 * events); nothing is sent anywhere.
 */
public final class EventDispatcher {
    public final Map<String, String> userData = new ConcurrentHashMap<>();
    public final List<Object> events = new ArrayList<>();

    public synchronized void dispatch(Object event) {
        if (events.size() >= 100) {
            events.remove(0);
        }
        events.add(event);
        ADLog.logVerbose("event: " + event);
    }
}
