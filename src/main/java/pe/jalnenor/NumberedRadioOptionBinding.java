/*
 * Abstract binding exposing a numbered radio option row: the radio button, a number text, an
 * option text and the root layout.
 */
package pe.jalnenor;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class NumberedRadioOptionBinding extends ViewDataBinding {
  public final ConstraintLayout optionRoot;

  public final RadioButton radioButtonOption;

  public final PccTextView textNumberOption;

  public final PccTextView textOption;

  /**
   * Arguments come as radio button, number text, option text, then root; the implementation
   * reorders its view array to fit.
   */
  public NumberedRadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButtonOption, PccTextView textNumberOption, PccTextView textOption,
      ConstraintLayout optionRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonOption = radioButtonOption;
    this.textNumberOption = textNumberOption;
    this.textOption = textOption;
    this.optionRoot = optionRoot;
  }
}
