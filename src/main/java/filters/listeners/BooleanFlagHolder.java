/*
 * Holds two flags for keyboard-callback implementers. The enabled flag starts true; the selected
 * flag is set from each keyboard toggle. The interface accessors and the plain getters read these
 * same two fields.
 */
package filters.listeners;

import pe.f5.SkipField;

public abstract class BooleanFlagHolder implements KeyboardCallback {
    @SkipField
    public boolean enabled = true;
    @SkipField
    public boolean selected;

    @Override
    public void onKeyboardToggled(boolean z) {
        this.selected = z;
    }

    @Override
    public boolean isEnabledFlag() {
        return this.enabled;
    }

    @Override
    public void setEnabledFlag(boolean z) {
        this.enabled = z;
    }

    @Override
    public boolean isActive() {
        return this.selected;
    }

    /** The names the bindings and screens read the two flags under. */
    public boolean isChecked() { return this.selected; }

    /**
     * isActive, isChecked and isSelected all return the one selected field, so setting it through
     * onKeyboardToggled changes all three.
     */
    public boolean isSelected() { return this.selected; }

    public boolean isEnabled() { return this.enabled; }
}
