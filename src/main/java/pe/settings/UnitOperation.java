package pe.settings;

import java.util.Comparator;

import filters.model.Unit;

/** Orders units by their shown name, ignoring case. */
public final class UnitOperation implements Comparator<Unit> {

    public static final UnitOperation INSTANCE = new UnitOperation();

    @Override
    public int compare(Unit first, Unit second) {
        return first.getDisplayText().compareToIgnoreCase(second.getDisplayText());
    }
}
