/*
 * Mapper that returns a Pair's second element cast to MedicationTask, so any other non-null type
 * throws.
 */
package pe.meldeto;

import android.util.Pair;

import pe.functional.Mapper;
import filters.medication.MedicationTask;

public record PairSecondFunction() implements Mapper {

    public static final PairSecondFunction INSTANCE = new PairSecondFunction();

    @Override
    public Object apply(Object o) {
        return (MedicationTask) ((Pair) o).second;
    }
}
