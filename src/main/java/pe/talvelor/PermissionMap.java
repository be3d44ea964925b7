/*
 * Global permission table keyed by the String hashCode of a permission name, each entry holding
 * the set of access levels granted for that name. loadPermissions parses entries of the form
 * name.level into the single InstanceHolder instance.
 */
package pe.talvelor;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionMap {

    public SparseArray<Set<AccessLevel>> levelsByHash = new SparseArray<>();

    /**
     * A null list changes nothing. The table is cleared only when reset is false; with reset true,
     * new levels are added to the sets already stored.
     */
    public static void loadPermissions(List<String> data, boolean reset) {

        if (data == null) {
            return;
        }

        if (!reset) {
            PermissionMap.InstanceHolder.INSTANCE.levelsByHash.clear();
        }

        for (String entry : data) {
            // An entry must split on dots into exactly two parts, so "orders.write" is kept while
            // "orders" or "a.b.write" is skipped. An unknown level such as "orders.admin" is
            // stored as none.
            String[] parts = entry.split("\\.");
            if (parts.length != 2) continue;
            AccessLevel access = AccessLevel.none;
            try {
                access = AccessLevel.valueOf(parts[1]);
            } catch (Exception e) {
                // unknown level names stay none
            }

            // Different names with the same hashCode share one set.
            int hash = parts[0].hashCode();
            PermissionMap map = PermissionMap.InstanceHolder.INSTANCE;
            Set<AccessLevel> levels = map.levelsByHash.get(hash);
            if (levels == null) {
                levels = new HashSet<>();
            }
            levels.add(access);
            map.levelsByHash.put(hash, levels);
        }
    }

    // private ctor
    private PermissionMap() {
    }

    public static class InstanceHolder {
        public static final PermissionMap INSTANCE = new PermissionMap();
    }

}
