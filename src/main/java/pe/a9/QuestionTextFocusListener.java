/*
 * Tidies decimal text when a question input loses focus, then forwards every focus change, gained
 * or lost, to the view's optional extra listener.
 */
package pe.a9;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionTextInputView;

public final class QuestionTextFocusListener implements View.OnFocusChangeListener {
    public final QuestionTextInputView textInputView;

    public QuestionTextFocusListener(QuestionTextInputView textInputView) {
        this.textInputView = textInputView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String value = textInputView.getText();
            // A lone "." becomes empty and a leading dot gets a zero, so ".5" becomes "0.5"; this
            // rewrite finishes before the forwarded listener runs.
            if (value.equals(".")) {
                textInputView.editText.setText(value.replace(".", ""));
            } else if (value.startsWith(".")) {
                textInputView.editText.setText(value.replace(".", "0."));
            }
        }
        if (textInputView.focusChangeListener != null) {
            textInputView.focusChangeListener.onFocusChange(view, hasFocus);
        }
    }
}
