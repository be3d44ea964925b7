package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionTextInputView;

/**
 * Binding whose root view is itself the question input. It has no id table and no includes.
 */
public class QuestionTextInputBinding extends QuestionTextInputBindingBase {

    // Dirty flags
    public long mDirtyFlags = -1;

    public QuestionTextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Only index 0 is read. It must be a QuestionTextInputView, or the cast throws
        // ClassCastException.
        super(bindingComponent, view, 0, (QuestionTextInputView) ViewDataBinding.s(bindingComponent, view, 1, null, null)[0]);

        this.questionInput.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    // Accepts every variable id
    @Override
    public boolean E(int variableId, Object variable) {
        return true;
    }

    // Clears the dirty flags
    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // True while any dirty flag is set
    @Override
    public boolean m() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void n() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        B();
    }

    // No observed fields
    @Override
    public boolean u(int localFieldID, Object observable, int fieldID) {
        return false;
    }
}
