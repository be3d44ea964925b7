package filters.medpass;

import java.util.List;

import filters.medication.MedicationTask;
import filters.medication.Task2;

public final class PrnScheduledFilter implements com.annimon.stream.function.Predicate {
    public final List scheduledIds;

    public PrnScheduledFilter(List scheduledIds) {
        this.scheduledIds = scheduledIds;
    }

    @Override
    public boolean test(Object o) {
        Task2 t = (MedicationTask) o;
        // Keeps only tasks whose key is in scheduledIds (task keys); an empty list keeps none.
        return scheduledIds.contains(t.getKey());
    }
}
