/*
 * Event carrying user data keyed first by class, then by string name; toString omits the data.
 */
package filters.runtime;

import java.util.Map;

public class UserDataChangedEvent {
    public final Map<Class, Map<String, Object>> userData;

    public UserDataChangedEvent(Map<Class, Map<String, Object>> userData) {
        // The map is kept as passed in, not copied here.
        this.userData = userData;
    }

    @Override
    public String toString() {
        return "UserDataChangedEvent{" + "}";
    }
}
