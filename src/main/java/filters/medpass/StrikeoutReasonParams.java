/*
 * Parameter map built with a single strikeoutReason entry, read from the fragment's reasonProvider
 * once at construction, so a later change of selection is not reflected.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.OrderStrikeoutReasonsFragment;

import java.util.HashMap;

public class StrikeoutReasonParams extends HashMap<String, Object> {
    public final OrderStrikeoutReasonsFragment fragment;

    public StrikeoutReasonParams(OrderStrikeoutReasonsFragment fragment) {
        super();
        this.fragment = fragment;
        put("strikeoutReason", fragment.reasonProvider.getSelectedReason());
    }
}
