/*
 * Abstract data-binding base for a question input layout. It only forwards the binding component,
 * the root and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norsatix.ceandroid.ui.uicomponent.QuestionEditText;

public abstract class QuestionInputBinding extends ViewDataBinding {
  public QuestionInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuestionEditText textInputEditText, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
