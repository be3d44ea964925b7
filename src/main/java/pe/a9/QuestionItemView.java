/*
 * Contract for a question input view that takes its item view model, reports focus, shows or
 * clears errors, exposes its response as LiveData and can be cleared.
 */
package pe.a9;

import androidx.lifecycle.LiveData;

import app.documentation.QuestionResponse;
import pe.taltevo.DocumentationItem;

public interface QuestionItemView {
    void setQuestionItemViewModel(DocumentationItem viewModel);

    boolean isFocused();

    void setErrorMessages(String... messages);

    void clearErrors();

    LiveData<QuestionResponse> getInputLiveData();

    void clear();
}
