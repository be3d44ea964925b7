/*
 * Condition matching a Pair whose first element is MedPassAdapter's ORDER_TASK row type, compared
 * by identity.
 */
package pe.meldeto;

import android.util.Pair;

import pe.functional.Condition;

public record OrderTaskFilter() implements Condition {

    public static final OrderTaskFilter INSTANCE = new OrderTaskFilter();

    @Override
    public boolean test(Object o) {
        return ((Pair) o).first == MedPassAdapter.RowType.ORDER_TASK;
    }
}
