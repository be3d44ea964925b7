package pe.garlania;

import com.annimon.stream.function.Predicate;
import filters.medication.MedicationTask;

/**
 * Keeps tasks whose task result has a progress note. Input that is not a MedicationTask throws.
 */
public final class HasPlanFilter implements Predicate {
    public static final HasPlanFilter INSTANCE = new HasPlanFilter();

    @Override
    public final boolean test(Object obj) {
        return ((MedicationTask) obj).getOrCreateTaskResult().getProgressNote() != null;
    }
}
