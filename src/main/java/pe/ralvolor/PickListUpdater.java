/*
 * Turns a tapped resident record into a new QuestionResponse for the adapter's question and posts
 * it to the adapter's selection state.
 */
package pe.ralvolor;

import java.util.Collections;

import filters.listeners.ResidentRecord;
import app.documentation.QuestionOption;
import app.documentation.QuestionResponse;

public final class PickListUpdater implements com.annimon.stream.function.Consumer<ResidentRecord> {

    public final OptionListAdapter state;


    public PickListUpdater(OptionListAdapter state) {
        this.state = state;
    }

    @Override
    public void accept(ResidentRecord item) {
        final QuestionResponse response = new QuestionResponse();
        response.setQuestionId(state.questionId);
        final ControlType controlType = state.viewType;
        // A multi select list gets a one-element option list; every other view type, including a
        // null one, gets the value and description as a single answer.
        if (controlType != null && controlType == ControlType.MULTIPLE_SELECT_PICK_LIST) {
            response.setSelectedOptions(Collections.singletonList(new QuestionOption(item.resident)));
        } else {
            response.setSelectedValue(item.resident.getValue());
            response.setSelectedDescription(item.resident.getDescription());
        }
        // postValue delivers the value on the main thread, so this consumer may run on another
        // thread.
        state.selectionState.postValue(response);
    }
}
