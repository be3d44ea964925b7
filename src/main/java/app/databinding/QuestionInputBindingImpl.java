/*
 * Binds a static question-input layout with no variables. It has a LinearLayout root, a
 * TextInputLayout in slot 1 and a QuestionEditText in slot 2, and both of those are found by view
 * id. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the flags,
 * so hasPendingBindings is true only until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.QuestionEditText;
import pe.bindingresources.BindingTags;

public class QuestionInputBindingImpl extends QuestionInputBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.text_input_layout, 1);
    sViewsWithIds.put(R.id.text_input_edit_text, 2);
  }

  public final LinearLayout rootLayout;

  public QuestionInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private QuestionInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, edit text before layout, so slot 2 is
    // passed ahead of slot 1.
    super(bindingComponent, root, 0
        , (QuestionEditText) bindings[2]
        , (TextInputLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    // Called after every field is set, so the first rebind sees a complete binding.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // 0x1: full rebind pending; every bit is set until the first bind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
