/*
 * Singleton stream mapping function that casts each element to MedicationTask; findFirstSchedule
 * applies it after filtering by isMedication.
 */
package pe.calsato;

import filters.medication.MedicationTask;

public final class CastToTaskFunction implements com.annimon.stream.function.Function {

    public static final CastToTaskFunction INSTANCE = new CastToTaskFunction();

    private CastToTaskFunction() { }

    @Override
    public final Object apply(Object i) {
        return (MedicationTask) i;
    }

}
