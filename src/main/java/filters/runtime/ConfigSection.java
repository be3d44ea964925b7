package filters.runtime;

/** A named part of the agent settings that writes itself into a ConfigWriter. */
public abstract class ConfigSection {
    public final String key;
    public final Object value;
    public final ConfigSection parent;

    protected ConfigSection(String key, Object value, ConfigSection parent) {
        this.key = key;
        this.value = value;
        this.parent = parent;
    }

    public abstract void writeTo(ConfigWriter writer);
}
