/*
 * Abstract binding exposing a radio option row: the radio button, its text and the root constraint
 * layout.
 */
package pe.jalnenor;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class RadioOptionBinding extends ViewDataBinding {
  public final RadioButton radioButton;

  public final ConstraintLayout optionRoot;

  public final PccTextView textOption;

  /**
   * Arguments arrive as radio button, text, then root, each kept in a final field; the
   * implementation casts its view array to match.
   */
  public RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, PccTextView textOption, ConstraintLayout optionRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.textOption = textOption;
    this.optionRoot = optionRoot;
  }
}
