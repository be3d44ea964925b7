/*
 * Predicate matching a StandardResponse whose description exactly equals the
 * standard_response_resident_not_available_value string; a null description throws
 * NullPointerException.
 */
package pe.taltevo;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import pe.dorberel.StandardResponse;

public final class NotAvailableFilter implements com.annimon.stream.function.Predicate {
    public static final NotAvailableFilter instance;

    static {
        instance = new NotAvailableFilter();
    }

    @Override
    public final boolean test(Object obj) {
        return ((StandardResponse) obj).getDescription().equals(CEApplication.instance.getString(R.string.standard_response_resident_not_available_value));
    }
}
