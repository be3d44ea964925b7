/*
 * Singleton stream mapping function that casts each element to MedicationTask; isAllCompleted
 * applies it after filtering by isMedication.
 */
package pe.calsato;

import filters.medication.MedicationTask;

public final class CastToTaskFunction2 implements com.annimon.stream.function.Function {

    public static final CastToTaskFunction2 INSTANCE = new CastToTaskFunction2();

    private CastToTaskFunction2() { }

    @Override
    public final Object apply(Object i) {
        return (MedicationTask) i;
    }

}
