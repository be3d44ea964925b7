package filters.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Agent events by type: listeners register for one event class and get every event of that class
 * that is published.
 */
public final class EventRegistry {
    /** Receives the events of the class it was registered for. */
    public interface Listener {
        void applyUpdate(Object event);
    }

    private final Map<Class<?>, List<Listener>> listeners = new ConcurrentHashMap<>();

    public synchronized void addListener(Class<?> eventType, Listener listener) {
        List<Listener> list = listeners.get(eventType);
        if (list == null) {
            listeners.put(eventType, list = new ArrayList<>());
        }
        list.add(listener);
    }

    public void publish(Object event) {
        List<Listener> list;
        synchronized (this) {
            List<Listener> registered = listeners.get(event.getClass());
            list = registered == null ? new ArrayList<Listener>() : new ArrayList<>(registered);
        }
        for (Listener listener : list) {
            listener.applyUpdate(event);
        }
    }
}
