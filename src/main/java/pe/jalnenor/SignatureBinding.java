/*
 * Data binding for a layout whose only mapped view is a second-signature input, passed to the base
 * class. It binds no variables, and its dirty flags only record whether j has run since the last
 * n.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionSecondSignatureInputView;

public class SignatureBinding extends QuestionSignatureBindingBase {

    // region region Variables

    public long mDirtyFlags = -1L;

    // endregion

    public SignatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is mapped with no id table, and slot 0 is cast to the signature input view.
        super(bindingComponent, root, 0, (QuestionSecondSignatureInputView)ViewDataBinding.s(bindingComponent, root, 1, null, null)[0]);
        this.questionSignatureInput.setTag((Object)null);
        // Stores this binding on the root under the library's dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.n();
    }

    // region Override Methods

    @Override
    public boolean E(int variableId, Object variable) {

        // Every variable is reported as accepted without being stored.
        return true;
    }

    @Override
    public void j() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean m() {
        synchronized(this) {
            // True until j runs, since the flags start at -1 and n sets them to 1.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void n() {
        synchronized(this) {
            // The lock keeps this write from interleaving with j and m on other threads.
            this.mDirtyFlags = 1L;
        }

        this.B();
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // endregion
}
