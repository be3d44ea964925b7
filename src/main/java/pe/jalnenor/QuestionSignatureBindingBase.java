/*
 * Holds the second-signature input view of a question layout in a final field, set in the
 * constructor after the component, root and local field count go to ViewDataBinding.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionSecondSignatureInputView;

public abstract class QuestionSignatureBindingBase extends ViewDataBinding {

    // View consts
    public final QuestionSecondSignatureInputView questionSignatureInput;

    public QuestionSignatureBindingBase(Object component, View root, int localFieldCount, QuestionSecondSignatureInputView questionSignatureInput) {
        super(component, root, localFieldCount);
        this.questionSignatureInput = questionSignatureInput;
    }
}
