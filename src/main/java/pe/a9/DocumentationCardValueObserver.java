/*
 * Stores a card's current response and shows it unless a committed lastResponse exists.
 * Numeric-and-pick-list cards show the response rebuilt by resolveResponse instead of the raw
 * value. Other cards reset their standard responses whenever the value is non-null, with none of
 * the blood-pressure checks that the focus observer makes.
 */
package pe.a9;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

import app.documentation.QuestionResponse;
import pe.ralvolor.ControlType;

public final class DocumentationCardValueObserver implements androidx.lifecycle.Observer {
    public final DocumentationCardLayout cardLayout;

    public DocumentationCardValueObserver(DocumentationCardLayout cardLayout) {
        this.cardLayout = cardLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionResponse response = (QuestionResponse) obj;
        cardLayout.currentResponse = response;
        if (cardLayout.questionType == ControlType.NUMERIC_AND_PICK_LIST) {
            response = cardLayout.resolveResponse();
        } else if (response != null) {
            cardLayout.resetStandardResponses();
        }
        if (cardLayout.lastResponse == null) {
            cardLayout.setSelectedResponse(response, false);
        }
    }
}
