/*
 * Function singleton that casts each element to OrderBodySite; any other type throws
 * ClassCastException, and null passes through.
 */
package pe.garlania;

import com.annimon.stream.function.Function;
import filters.medication.OrderBodySite;

public final class TaskCastFunction implements Function
{
    public static final TaskCastFunction INSTANCE;

    @Override
    public final Object apply(final Object o) {
        return (OrderBodySite)o;
    }

    static {
        INSTANCE = new TaskCastFunction();
    }
}
