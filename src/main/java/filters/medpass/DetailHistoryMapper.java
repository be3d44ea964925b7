/*
 * Maps each OrderAdministrationHistory row to a PreviewEntry that pairs it with the detail history
 * fragment's medPass, reading that field on each call.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailHistoryFragment;

import filters.medication.OrderAdministrationHistory;
import pe.garlania.PreviewEntry;

public final class DetailHistoryMapper implements com.annimon.stream.function.Function {
    public final MedPassDetailHistoryFragment fragment;

    public DetailHistoryMapper(MedPassDetailHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object o) {
        OrderAdministrationHistory oah = (OrderAdministrationHistory) o;
        return new PreviewEntry(fragment.medPass, oah);
    }
}
