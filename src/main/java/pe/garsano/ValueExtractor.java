package pe.garsano;

import com.annimon.stream.function.Function;
import filters.medication.MedicationTask;

/** Function that maps a medication task to the value of its active order */
public final class ValueExtractor implements Function {
    /**
     * One shared instance is enough because apply reads nothing but its input.
     */
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public Object apply(final Object input) {
        MedicationTask data = (MedicationTask) input;
        return data.getActiveOrder().getValue();
    }
}
