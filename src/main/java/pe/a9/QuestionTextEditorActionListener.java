/*
 * Handles the keyboard's Done action for a question text input by clearing the edit field's focus
 * and hiding the keyboard, and reports that action as consumed.
 */
package pe.a9;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionTextInputView;

import pe.view.ViewUtils2;

public final class QuestionTextEditorActionListener implements TextView.OnEditorActionListener {
    public final QuestionTextInputView textInputView;

    public QuestionTextEditorActionListener(QuestionTextInputView textInputView) {
        this.textInputView = textInputView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean isHandled = false;
        // Other actions return false, so the editor's default handling, such as moving to the next
        // field, still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            textInputView.editText.clearFocus();
            ViewUtils2.hideKeyboard(textInputView.editText);
            isHandled = true;
        }
        return isHandled;
    }
}
