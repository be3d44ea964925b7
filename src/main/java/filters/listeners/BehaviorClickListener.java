/*
 * Click listener that sends the card's current yes/no answer to the card's buttonListener, which
 * must be a BehaviorChoiceListener or the cast throws.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.BehaviorCardView;

import pe.valbefen.BehaviorChoiceListener;
import pe.taltevo.DocumentationItem;
import pe.taltevo.RecordsViewModel;

public final class BehaviorClickListener implements View.OnClickListener {
    public final BehaviorCardView cardView;

    public BehaviorClickListener(BehaviorCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        BehaviorCardView cardView = this.cardView;
        // The card must already hold an item, since its answer is read at once.
        DocumentationItem documentationItem = cardView.item;
        // NO is reported only when the item has pick items, YES is always reported, and any other
        // answer is dropped.
        if (documentationItem.selectedAnswer == RecordsViewModel.YesNo.NO) {
            if (documentationItem.hasPickItems()) {
                ((BehaviorChoiceListener) cardView.buttonListener).onBehaviorChoice(RecordsViewModel.YesNo.NO, cardView.item);
            }
        } else if (documentationItem.selectedAnswer == RecordsViewModel.YesNo.YES) {
            ((BehaviorChoiceListener) cardView.buttonListener).onBehaviorChoice(RecordsViewModel.YesNo.YES, documentationItem);
        }
    }
}
