/*
 * Builds the analytics parameter map for a To-Do filter event, storing the filter text both in a
 * field and under the key "filter".
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.HashMap;

public class FilterParamsMap extends HashMap<String, Object> {

    public final String filter;

    public FilterParamsMap(TodoFragment fragment, String filter) {
        this.filter = filter;

        put("filter", filter);
    }
}
