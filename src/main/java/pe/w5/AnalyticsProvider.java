/*
 * Contract for an analytics backend that can be switched off and records named events.
 */
package pe.w5;

import java.util.Map;

public interface AnalyticsProvider {
    boolean isEnabled();
    AnalyticsProvider track(String event, Map<String, Object> parameters);
}
