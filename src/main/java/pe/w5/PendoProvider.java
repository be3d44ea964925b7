/*
 * Forwards analytics events to the Pendo SDK through one lazily created shared instance, and
 * builds facility data for Pendo from ResidentManager.
 */
package pe.w5;

import java.util.HashMap;
import java.util.Map;

import pe.alvanex.AppLog;
import pe.torvoza.ResidentManager;
import pe.dorberel.Facility;

import sdk.pendo.io.Pendo;

public class PendoProvider implements AnalyticsProvider {
    /**
     * Starts false, so track returns without calling Pendo until a caller sets it.
     */
    public boolean enabled = false;


    public static PendoProvider instance;

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PendoProvider getInstance() {
        if (instance == null) {
            instance = new PendoProvider();
        }
        return instance;
    }


    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public AnalyticsProvider track(String event, Map<String, Object> parameters) {
        if (!enabled) return this;
        Pendo.track(event, parameters);
        return this;
    }

    /** The visitor data sent to Pendo: the current facility's id and name. */
    public Map<String, Object> getUserData() {
        return getFacilityParams();
    }

    public final Map<String, Object> getFacilityParams() {
        HashMap<String, Object> map = new HashMap<>();
        // If reading the facility throws, e.g. on a null filterState, the error is logged and the
        // map is returned holding whatever was put before the failure, possibly nothing.
        try {
            Facility fac = ResidentManager.INSTANCE.filterState.visit;
            map.put("faciltiy_id", String.valueOf(fac.getFacId()));
            map.put("facility_name", fac.getFacilityName());

        } catch (Exception ex) {
            AppLog.error(null, ex.getMessage(), null);
        }

        return map;
    }

}
