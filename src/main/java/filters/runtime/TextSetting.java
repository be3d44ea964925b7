/*
 * A config section with null constructor arguments that writes the name "text" followed by a null
 * value.
 */
package filters.runtime;

public class TextSetting extends ConfigSection {
    @Override public final void writeTo(ConfigWriter s) {
    s.name("text");
    s.value(null);
}

    protected TextSetting() { super(null, null, null); }
}
