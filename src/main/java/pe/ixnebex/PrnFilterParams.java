/*
 * Map holding the given filter string under the key "filter" and also exposing it as a field; a
 * null filter is stored as a null value.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import java.util.HashMap;

public class PrnFilterParams extends HashMap<String, Object> {

    public final String filter;

    public PrnFilterParams(CalsaTiaPrnFragment fragment, String filter) {
        this.filter = filter;

        put("filter", filter);
    }
}
