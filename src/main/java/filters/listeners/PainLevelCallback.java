/*
 * Observes a map of question responses keyed by vital-sign key. It clears the card's pain-level
 * adapter and shows the pain-level response as its only item, using a new empty response when the
 * key is missing. A null map leaves the adapter untouched.
 */
package filters.listeners;

import com.norsatix.ceandroid.ui.uicomponent.FollowupCardView;

import java.util.Collections;
import java.util.Map;

import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;
import pe.garlania.VitalSignType;

public final class PainLevelCallback implements Observer {
    public final FollowupCardView card;

    public PainLevelCallback(FollowupCardView followupCardView) {
        this.card = followupCardView;
    }

    @Override // filters.observer.Observer
    public final void onChanged(Object obj) {
        FollowupCardView followupCardView = this.card;
        Map map = (Map) obj;
        if (map != null) {
            followupCardView.painLevelAdapter.clearItems();
            VitalSignType painLevel = VitalSignType.PAIN_LEVEL;
            QuestionResponse response = (QuestionResponse) map.get(painLevel.getKey());
            if (response == null) {
                response = new QuestionResponse();
            }
            // The control type is set on each pass, so even a new empty response gets the
            // pain-level control.
            response.setControlType(painLevel.getControlType());
            followupCardView.painLevelAdapter.setItems(Collections.singletonList(response));
        }
    }
}
