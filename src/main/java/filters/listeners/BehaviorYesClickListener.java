/*
 * Click listener that turns off the No button and reports YES once the Yes button ends up checked.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.BehaviorCardView;

import pe.valbefen.BehaviorChoiceListener;
import pe.taltevo.RecordsViewModel;

public final class BehaviorYesClickListener implements View.OnClickListener {
    public final BehaviorCardView cardView;

    public BehaviorYesClickListener(BehaviorCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        BehaviorCardView cardView = this.cardView;
        // If the click left Yes unchecked, nothing is reported.
        if (cardView.binding.yesButton.isChecked()) {
            // No is cleared before the choice is reported, so the two buttons are never checked
            // together when the listener runs.
            cardView.binding.noButton.setChecked(false);
            ((BehaviorChoiceListener) cardView.buttonListener).onBehaviorChoice(RecordsViewModel.YesNo.YES, cardView.item);
        }
    }
}
