/*
 * Observes a map from order id to task and keeps the card's administration in step. When the map
 * holds the card's order, that task's administration is set on the card; if it differs from the
 * current one, the supplementary answer is cleared first. A null map or a missing entry makes the
 * card fall back to its initial administration.
 */
package filters.listeners;

import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

import java.util.Map;
import java.util.Objects;

import filters.medication.MedicationTask;
import filters.medication.OrderAdministration;
import androidx.lifecycle.Observer;

public final class MedPassOrderCallback implements Observer {
    public final MedPassCardView card;

    public MedPassOrderCallback(MedPassCardView medPassCardView) {
        this.card = medPassCardView;
    }

    @Override // filters.observer.Observer
    public final void onChanged(Object obj) {
        MedPassCardView medPassCardView = this.card;
        Map map = (Map) obj;
        String orderId = medPassCardView.orderTask.getOrderId();
        if (map != null && map.get(orderId) != null) {
            OrderAdministration administration = ((MedicationTask) map.get(orderId)).getOrderAdministration();
            // Objects.equals counts two nulls as equal, so a null-to-null update keeps the answer.
            if (!Objects.equals(medPassCardView.orderAdministration, administration)) {
                medPassCardView.resetSupplementaryAnswer();
            }
            medPassCardView.setOrderAdministration(administration);
        } else {
            medPassCardView.setInitialOrderAdministration(medPassCardView.initialOrderAdministration);
        }
    }
}
