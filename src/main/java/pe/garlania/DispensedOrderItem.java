/*
 * Wraps one dispensed pharmacy order as a list entry that is identified and sorted by the order's
 * id. It also holds a list of instruction strings that callers may replace.
 */
package pe.garlania;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import filters.medication.MedicationTask;
import filters.medication.PharmacyOrder;
import filters.listeners.ItemLabelProvider;

public class DispensedOrderItem implements ItemLabelProvider {
    /**
     * Starts empty; MedicationSupplyViewModel replaces it with drug image URLs when the order has
     * image ids.
     */
    public List<String> instructions = new ArrayList<>();
    public PharmacyOrder order;

    public DispensedOrderItem(MedicationTask medicationTask, PharmacyOrder pharmacyOrder) {
        this.order = pharmacyOrder;
    }

    @Override
    public Comparable getSortKey() {
        return this.order.getOrderId();
    }

    @Override
    public boolean matchesKey(Comparable comparable) {
        return Objects.equals(this.order.getOrderId(), comparable);
    }

    @Override
    public String getLabel(int i) {
        return CEApplication.instance.getString(R.string.med_pass_detail_info_dispensed_orders);
    }
}
