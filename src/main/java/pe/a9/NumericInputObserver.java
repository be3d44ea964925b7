/*
 * Feeds the first field of a two-part numeric question into the view's shared answer model and
 * then republishes that model. For blood pressure the text is normalized and parsed as an Integer,
 * and for double-numeric questions as a Double. Null or empty input clears both first values.
 * NumericInputUpdater does the same for the second field on the same model object.
 */
package pe.a9;

import android.text.TextUtils;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionDoubleNumericInputView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionTextInputView;

import app.documentation.QuestionResponse;

public final class NumericInputObserver implements androidx.lifecycle.Observer {
    public final QuestionDoubleNumericInputView numericInputView;

    public NumericInputObserver(QuestionDoubleNumericInputView numericInputView) {
        this.numericInputView = numericInputView;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionResponse response = (QuestionResponse) obj;
        if (response != null && !TextUtils.isEmpty(response.getTextValue())) {
            if (numericInputView.isBloodPressure()) {
                // If the normalized text is not a valid number, valueOf throws
                // NumberFormatException inside the observer.
                numericInputView.answerModel.setFirstIntegerValue(
                        Integer.valueOf(QuestionTextInputView.normalizeNumericText(response.getTextValue(), false))
                );
            } else if (numericInputView.isDoubleNumeric()) {
                numericInputView.answerModel.setFirstDoubleValue(
                        Double.valueOf(QuestionTextInputView.normalizeNumericText(response.getTextValue(), true))
                );
            }
        } else {
            numericInputView.answerModel.setFirstIntegerValue(null);
            numericInputView.answerModel.setFirstDoubleValue(null);
        }
        // The model is posted even when the question is neither kind and nothing changed;
        // postValue delivers later on the main thread, so quick successive posts may merge.
        numericInputView.inputLiveData.postValue(numericInputView.answerModel);
    }
}
