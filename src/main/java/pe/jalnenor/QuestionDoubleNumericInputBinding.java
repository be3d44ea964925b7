/*
 * Abstract binding exposing a single QuestionDoubleNumericInputView, stored once by the subclass
 * constructor on top of the base ViewDataBinding state.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionDoubleNumericInputView;

public abstract class QuestionDoubleNumericInputBinding extends ViewDataBinding {
  public final QuestionDoubleNumericInputView questionDoubleNumericInput;

  public QuestionDoubleNumericInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuestionDoubleNumericInputView questionDoubleNumericInput) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the view reference is fixed for the binding's lifetime.
    this.questionDoubleNumericInput = questionDoubleNumericInput;
  }
}
