/*
 * Singleton stream mapping function that casts each element to MedicationTask; getTasks applies it
 * after filtering by isMedication.
 */
package pe.calsato;

import filters.medication.MedicationTask;

public final class CastToTaskFunction3 implements com.annimon.stream.function.Function {

    public static final CastToTaskFunction3 INSTANCE = new CastToTaskFunction3();

    private CastToTaskFunction3() {
    }

    @Override
    public final Object apply(Object i) {
        return (MedicationTask) i;
    }

}
