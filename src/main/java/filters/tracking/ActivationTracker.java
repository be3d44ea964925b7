/*
 * Ties an EventBus subscription to an active flag: turning it on registers getKey() and draws a
 * fresh activeId from IdGenerator, and turning it off unregisters the key.
 */
package filters.tracking;

import org.greenrobot.eventbus.EventBus;

public abstract class ActivationTracker {

    public abstract Object getKey();

    public Integer activeId;

    public EventBus registry = EventBus.getDefault();

    public boolean active = false;

    public void setActive(boolean active) {
        // A repeated call with the same value does nothing, so the key is never registered twice
        // from here.
        if (this.active != active) {
            this.active = active;

            if (active) {
                registry.register(getKey());
                activeId = IdGenerator.instance.nextId.getAndIncrement();
            } else {
                EventBus registry = this.registry;
                Object key = getKey();
                boolean registered;
                // getKey() must return the same object each time for this check and the unregister
                // to match.
                registered = registry.isRegistered(key);
                if (registered) {
                    this.registry.unregister(getKey());
                }
            }
        }
    }
}
