/*
 * Observer that pushes a fresh DocumentationItem into a BehaviorCardView and refreshes the card,
 * but only when it replaces an item of the same type.
 */
package filters.listeners;

import com.norsatix.ceandroid.ui.uicomponent.BehaviorCardView;

import pe.taltevo.DocumentationItem;

public final class BehaviorCardClickBinder implements androidx.lifecycle.Observer {
    public final BehaviorCardView cardView;

    public BehaviorCardClickBinder(BehaviorCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onChanged(Object obj) {
        BehaviorCardView cardView = this.cardView;
        DocumentationItem documentationItem = (DocumentationItem) obj;
        DocumentationItem documentationItem2 = cardView.item;
        // A card with no item yet, or an item of a different type, ignores the update entirely.
        if (documentationItem2 != null && documentationItem.getType() == documentationItem2.getType()) {
            cardView.item = documentationItem;
            // The item is assigned first so that responseData, the buttons and the details all
            // read the new item.
            cardView.responseData.setValue(cardView.item);
            cardView.updateButtons();
            cardView.updateDetails();
        }
    }
}
