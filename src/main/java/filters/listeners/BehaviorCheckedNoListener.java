/*
 * Checked-change listener that passes a NO answer to its card, and only when the button turns
 * unchecked.
 */
package filters.listeners;

import com.google.android.material.button.MaterialButton;
import com.norsatix.ceandroid.ui.uicomponent.BehaviorCardView;

import java.util.Objects;

import pe.taltevo.RecordsViewModel;

public final class BehaviorCheckedNoListener implements MaterialButton.OnCheckedChangeListener {
    public final BehaviorCardView cardView;

    public BehaviorCheckedNoListener(BehaviorCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean isChecked) {
        BehaviorCardView cardView = this.cardView;
        // Throws NullPointerException at once if the listener was built without a card.
        Objects.requireNonNull(cardView);
        // Checking the button does nothing here; only the unchecked transition applies the answer.
        if (!isChecked) {
            cardView.applyResponse(RecordsViewModel.YesNo.NO);
        }
    }
}
