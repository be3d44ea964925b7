package pe.quanerel;

import java.util.Map;
import java.util.Objects;

import pe.calnovan.AppUtils;

/**
 * Makes the deep link parameters available as the data class EnvironmentParams with typed properties
 */
public class EnvironmentParams {

    public Map<String, String> params;
    public Integer env1Id;
    public Integer env2Id;
    public Integer env3Id;

    public EnvironmentParams(Map<String, String> deepLinkValueMap) {
        // Keeps a reference to the given map itself alongside the parsed ids.
        params = deepLinkValueMap;

        env1Id = AppUtils.parseIntOrNull(deepLinkValueMap.get("env1"));
        env2Id = AppUtils.parseIntOrNull(deepLinkValueMap.get("env2"));
        env3Id = AppUtils.parseIntOrNull(deepLinkValueMap.get("env3"));
    }

    /**
     * True when an incoming value is present and differs from the current one.
     */
    public static boolean isChanged(Integer current, Integer incoming) {
        // A missing incoming value never counts as a change: isChanged(5, null) is false, while
        // isChanged(null, 5) and isChanged(5, 7) are true.
        return incoming != null && !Objects.equals(current, incoming);
    }
}
