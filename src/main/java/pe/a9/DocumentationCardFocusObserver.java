/*
 * Observes a card's pending response and stores it as pendingResponse. Numeric-and-pick-list cards
 * then display a combined response rebuilt by resolveResponse. Other cards reset their standard
 * responses when the input is meaningful. Nothing is displayed while a committed lastResponse
 * exists.
 */
package pe.a9;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

import app.documentation.QuestionResponse;
import pe.ralvolor.ControlType;

public final class DocumentationCardFocusObserver implements androidx.lifecycle.Observer {
    public final DocumentationCardLayout cardLayout;

    public DocumentationCardFocusObserver(DocumentationCardLayout cardLayout) {
        this.cardLayout = cardLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionResponse response = (QuestionResponse) obj;
        cardLayout.pendingResponse = response;
        if (cardLayout.questionType == ControlType.NUMERIC_AND_PICK_LIST) {
            response = cardLayout.resolveResponse();
        } else if (response != null
                && (cardLayout.questionType != ControlType.BLOOD_PRESSURE
                || response.getFirstValue() != null
                || response.getSecondValue() != null
                || cardLayout.inputProvider.isFocused())) {
            // A blood-pressure card whose two values are both null resets only while its input has
            // focus, so an empty, unfocused field keeps its standard responses selected.
            cardLayout.resetStandardResponses();
        }
        if (cardLayout.lastResponse == null) {
            cardLayout.setSelectedResponse(response, false);
        }
    }
}
