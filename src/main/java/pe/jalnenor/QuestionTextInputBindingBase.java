/*
 * Holds the text input view of a question layout in a final field, assigned once after the
 * component, root and local field count are passed to ViewDataBinding.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionTextInputView;

public abstract class QuestionTextInputBindingBase extends ViewDataBinding {

    // View consts
    public final QuestionTextInputView questionInput;

    public QuestionTextInputBindingBase(Object component, View root, int localFieldCount, QuestionTextInputView questionInput) {
        super(component, root, localFieldCount);
        this.questionInput = questionInput;
    }
}
