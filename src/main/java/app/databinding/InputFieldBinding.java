/*
 * Abstract data-binding base for a text input row. It holds the TextInputLayout, the edit text
 * inside it, and the mText string that subclasses copy into the edit text.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norsatix.android.ui.uicomponent.PccEditText;

public abstract class InputFieldBinding extends ViewDataBinding {
  public final TextInputLayout inputLayout;

  public final PccEditText editText;

  public String mText;

  public InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, PccEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.editText = editText;
  }
}
