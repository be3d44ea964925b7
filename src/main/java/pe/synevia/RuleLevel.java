/*
 * Maps rule level strings to levels, each with a numeric priority from 1 for LOGIC to 4 for
 * UNKNOWN; lookup falls back to UNKNOWN.
 */
package pe.synevia;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

import java.util.Map;

public enum RuleLevel {
    LOGIC(1, "Logic"),
    ERROR(2, "Error"),
    WARNING(3, "Warning"),
    UNKNOWN(4, "");

    private final String typeStr;
    private final int priority;

    RuleLevel(int priority, String key) {
        this.priority = priority;
        typeStr = key;
    }

    // Lookup of levels by their type string
    private static Map<String, RuleLevel> map = Stream.of(values())
            .collect(Collectors.toMap(level -> ((RuleLevel) level).typeStr));

    /**
     * The lookup is case sensitive, so "error" in lowercase is not found and returns UNKNOWN
     * rather than null.
     */
    public static RuleLevel of(String str) {
        if (map.containsKey(str)) {
            return map.get(str);
        } else {
            return UNKNOWN;
        }
    }

    public Integer getPriority() {
        return priority;
    }

    public String getTypeStr() {
        return typeStr;
    }
}
