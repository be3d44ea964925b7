package pe.tracking;

/**
 * A user data value of the given type set on the agent; a null value clears the key.
 */
public final class UserDataEvent {
    public final String key;
    public final Object value;
    public final Class<?> type;

    public UserDataEvent(String key, Object value, Class<?> type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return "UserDataEvent{" + key + "=" + value + " (" + type.getSimpleName() + ")}";
    }
}
