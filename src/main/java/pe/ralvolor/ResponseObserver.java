/*
 * Reacts to a new selection response for the card. When the item's pain type has an option input
 * provider, a non-null response is bound and the layout refreshed, while null is ignored.
 * Otherwise, if the option adapter has rows, the response becomes the item's record, null also
 * clears its display text, and the item is posted again to the layout's item live data.
 */
package pe.ralvolor;

import com.norsatix.ceandroid.ui.uicomponent.documentation.MedPassDocumentationCardLayout;

import pe.taltevo.DocumentationItem;
import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;

public final class ResponseObserver implements Observer {
    public final MedPassDocumentationCardLayout documentationLayout;

    public ResponseObserver(MedPassDocumentationCardLayout documentationLayout) {
        this.documentationLayout = documentationLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassDocumentationCardLayout layout = this.documentationLayout;
        QuestionResponse response = (QuestionResponse) obj;
        if (layout.item.painType.getOptionInputProvider() != null) {
            if (response != null) {
                layout.bindResponse(response);
                layout.refresh();
            }
        } else if (layout.optionAdapter.getItemCount() != 0) {
            DocumentationItem item = layout.item;
            item.record = response;
            if (response == null) {
                item.displayText = null;
            }
            layout.itemLiveData.setValue(item);
        }
    }
}
