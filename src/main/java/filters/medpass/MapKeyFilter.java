/*
 * Stream predicate that keeps medication tasks whose task key appears as a key in the given map.
 * It uses containsKey, so the map's values, including nulls, make no difference.
 */
package filters.medpass;

import java.util.Map;

import filters.medication.Task2;
import filters.medication.MedicationTask;

public final class MapKeyFilter implements com.annimon.stream.function.Predicate {
    public final Map map;

    public MapKeyFilter(Map map) {
        this.map = map;
    }

    @Override
    public final boolean test(Object obj) {
        Map map = this.map;
        Task2 task = (MedicationTask) obj;
        return map.containsKey(task.getTaskKey());
    }
}
