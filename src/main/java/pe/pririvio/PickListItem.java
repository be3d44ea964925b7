package pe.pririvio;

import java.io.Serializable;

import filters.listeners.ItemLabelProvider;
import filters.listeners.KeyboardCallback;

/**
 * A sortable, labelled, toggleable entry that can travel in a Bundle, plus the text shown for it.
 */
public interface PickListItem<T extends Comparable<T>> extends ItemLabelProvider<T>, KeyboardCallback, Serializable {
    String getDisplayText();

    /** The checked and enabled flags as the pick list rows read them. */
    default boolean isChecked() {
        return isActive();
    }

    default boolean isEnabled() {
        return isEnabledFlag();
    }

    default void setEnabled(boolean enabled) {
        setEnabledFlag(enabled);
    }

    default void setSelected(boolean selected) {
        onKeyboardToggled(selected);
    }

    /** Whether this item's key is the given id. */
    default boolean hasId(T id) {
        return id != null && id.equals(getSortKey());
    }
}
