/*
 * Turns each edit of a question text field into a QuestionResponse posted on the view's input live
 * data, and passes all three TextWatcher callbacks on to the view's optional extra watcher. On
 * each text change the watcher clears the field's error and builds a response seeded with the
 * view's numericValue. It then stores the input as a double, an integer or raw text, chosen by the
 * ordinal of the question type. Emptying the field posts null, but only when the live data
 * currently holds a value.
 */
package pe.a9;

import android.text.Editable;
import android.text.TextWatcher;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionTextInputView;

import app.documentation.QuestionResponse;
import pe.view.ViewUtils2;

public class QuestionTextInputWatcher implements TextWatcher {
    public final QuestionTextInputView textInputView;

    public QuestionTextInputWatcher(QuestionTextInputView textInputView) {
        this.textInputView = textInputView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textInputView.textWatcher != null) {
            textInputView.textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textInputView.textWatcher != null) {
            textInputView.textWatcher.onTextChanged(s, start, before, count);
        }

        // The text is read from the edit field itself rather than from the callback's sequence,
        // and a null Editable counts as empty.
        String inputValue = textInputView.editText.getText() == null ? "" : textInputView.editText.getText().toString();
        textInputView.setError(null);
        if (ViewUtils2.hasText(inputValue)) {
            QuestionResponse response = new QuestionResponse(textInputView.numericValue);
            // Without a question type there is no ordinal to switch on, so the text is kept as
            // typed.
            if (textInputView.questionType != null) {
                // Decimal question types store a double, integer types an integer, all others the raw text
                switch (textInputView.questionType.ordinal()) {
                    case 4:
                    case 22:
                    case 6:
                    case 7:
                    case 9:
                    case 16:
                    case 17:
                        response.setDoubleValue(Double.valueOf(QuestionTextInputView.normalizeNumericText(inputValue, true)));
                        break;
                    case 10:
                    case 12:
                    case 13:
                        // Text that does not normalize to a whole number within int range makes
                        // valueOf throw NumberFormatException from inside the watcher.
                        response.setIntegerValue(Integer.valueOf(QuestionTextInputView.normalizeNumericText(inputValue, false)));
                        break;
                    default:
                        response.setTextValue(inputValue);
                        break;
                }
            } else {
                response.setTextValue(inputValue);
            }
            textInputView.inputLiveData.postValue(response);
        } else if (textInputView.inputLiveData.getValue() != null) {
            textInputView.inputLiveData.postValue(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textInputView.textWatcher != null) {
            textInputView.textWatcher.afterTextChanged(s);
        }
    }
}
