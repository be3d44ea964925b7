/*
 * Permission level enum with a numeric value for each constant, plus lookups by number or by
 * constant name. Both of() lookups fall back to none for unknown input instead of throwing or
 * returning null.
 */
package pe.talvelor;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public enum AccessLevel {

    none(0),
    read(1),
    write(2);

    private final int value;
    /**
     * These reverse lookup tables are filled in the static block, because enum constructors cannot
     * reach static fields that are not constants.
     */
    private static final Map<Integer, AccessLevel> mapEnum = new HashMap<>();
    private static final Map<String, AccessLevel> mapEnumStr = new HashMap<>();

    // populate self values
    static {
        for (AccessLevel elementName : AccessLevel.values()) {
            mapEnum.put(elementName.value, elementName);
            mapEnumStr.put(elementName.name(), elementName);
        }
    }

    // ctor.
    private AccessLevel(int valueIn) {
        this.value = valueIn;
    }


    public static @NonNull
    AccessLevel of(int value) {
        AccessLevel result = AccessLevel.mapEnum.get(value);
        return result == null ? AccessLevel.none : result;
    }

    public static @NonNull
    AccessLevel of(String value) {
        AccessLevel result = AccessLevel.mapEnumStr.get(value);
        return result == null ? AccessLevel.none : result;
    }

    public int getValue() {
        return this.value;
    }
}
