/*
 * Contract for a keyboard-visibility callback that also exposes active and enabled flags.
 */
package filters.listeners;

public interface KeyboardCallback {

    boolean isActive();

    void onKeyboardToggled(boolean visible);

    void setEnabledFlag(boolean flag);

    boolean isEnabledFlag();

}
