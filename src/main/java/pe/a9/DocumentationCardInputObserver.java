/*
 * Handles a committed input response for a card by storing it as lastResponse. When the response
 * is non-null, the pending and current responses are discarded, input errors and option selection
 * are cleared, numeric-and-pick-list answers are resolved again, and the response is shown with
 * true as the second argument. A null value only clears lastResponse, which lets the focus and
 * value observers display their responses again.
 */
package pe.a9;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

import app.documentation.QuestionResponse;
import pe.ralvolor.ControlType;

public final class DocumentationCardInputObserver implements androidx.lifecycle.Observer {
    public final DocumentationCardLayout cardLayout;

    public DocumentationCardInputObserver(DocumentationCardLayout cardLayout) {
        this.cardLayout = cardLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        cardLayout.lastResponse = (QuestionResponse) obj;
        if (cardLayout.lastResponse != null) {
            cardLayout.pendingResponse = null;
            cardLayout.currentResponse = null;
            if (cardLayout.inputProvider != null) {
                cardLayout.inputProvider.clearErrors();
            }
            if (cardLayout.optionAdapter != null) {
                cardLayout.optionAdapter.clearSelection();
            }
            if (cardLayout.questionType == ControlType.NUMERIC_AND_PICK_LIST) {
                cardLayout.resolveResponse();
            }
            cardLayout.setSelectedResponse(cardLayout.lastResponse, true);
        }
    }
}
