/*
 * Binds a text input row: the layout's hint comes from a fixed string resource, and the edit text
 * shows the mText variable. setVariable with id 3 stores mText and sets bit 0x1, and invalidateAll
 * resets the flags to 0x2. executeBindings takes and clears the flags under the lock. It then
 * applies the hint only on a full rebind and applies the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.norsatix.android.ui.uicomponent.PccEditText;
import com.norsatix.ceandroid.R;
import pe.meldeto.BindingAdapters;
import pe.bindingresources.BindingTags;

public class InputFieldBindingImpl extends InputFieldBinding {

  public final LinearLayout rootLayout;

  public InputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private InputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextInputLayout) bindings[1]
        , (PccEditText) bindings[2]
        );
    this.inputLayout.setTag(null);
    this.editText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    if (3 == variableId) {
      this.mText = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.mText;
    // Example: after setVariable alone the flags are 0x1. Since 0x1 & 0x2 is 0, the hint is not
    // reloaded, while 0x1 & 0x3 is 1, so the text is.
    if ((dirtyFlags & 0x2L) != 0) {
      this.inputLayout.setHint(this.inputLayout.getResources().getString(R.string.linked_behavior_progress_hint));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null mText is passed through to BindingAdapters.setText unchanged.
      BindingAdapters.setText(this.editText, text);
    }
  }
  // 0x1: text changed, 0x2: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
