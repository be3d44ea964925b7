/*
 * Process-wide registry created once through the nested holder and holding a map of maps; the
 * private constructor prevents other instances.
 */
package pe.garlavio;

import java.util.HashMap;
import java.util.Map;

public class ArgsRegistry {

    public static class RegistryHolder {
        public static ArgsRegistry instance = new ArgsRegistry();
    }

    public Map<?, Map> entries = new HashMap<>();

    private ArgsRegistry() {
    }

}
