/*
 * Fills the given text input with the item's default amount when the attached view is clicked;
 * both references are fixed at construction.
 */
package pe.ralvolor;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionTextInputView;

import pe.taltevo.DocumentationItem;

public final class DefaultAmountClickListener implements View.OnClickListener {
    public final QuestionTextInputView input;
    public final DocumentationItem model;

    public DefaultAmountClickListener(QuestionTextInputView input, DocumentationItem model) {
        this.input = input;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        input.setText(model.defaultAmount);
    }
}
