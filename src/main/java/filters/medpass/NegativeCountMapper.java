/*
 * Maps an administration history to the negated millis of its entered date, so ascending order by
 * this key puts later entries first.
 */
package filters.medpass;

import filters.medication.OrderAdministrationHistory;

public final class NegativeCountMapper implements com.annimon.stream.function.Function {
    public static final NegativeCountMapper INSTANCE = new NegativeCountMapper();

    @Override
    public final Object apply(Object obj) {
        return Long.valueOf(-((OrderAdministrationHistory) obj).getEnteredDate().millis);
    }
}
