package pe.taltevo;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import pe.dorberel.StandardResponse;

/**
 * Predicate keeping a StandardResponse that is not the not-available response and is flagged for
 * MDS questions. The description is checked first, so a not-available response is rejected without
 * its flag being read.
 */
public final class ValueAndDisplayFilter implements com.annimon.stream.function.Predicate {
    public static final ValueAndDisplayFilter instance;

    static {
        instance = new ValueAndDisplayFilter();
    }

    @Override
    public final boolean test(Object obj) {
        StandardResponse response = (StandardResponse) obj;
        return !response.getDescription().equals(CEApplication.instance.getString(R.string.standard_response_resident_not_available_value)) && response.getResponseForMDSQuestions();
    }
}
