/*
 * Abstract binding exposing a check-box option row: the check box, its text view and the enclosing
 * constraint layout.
 */
package pe.jalnenor;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class OptionCheckBoxBinding extends ViewDataBinding {
  public final CheckBox checkBoxOption;

  public final ConstraintLayout optionLayout;

  public final PccTextView textOption;

  /**
   * Takes the check box first, then the text, then the layout, and keeps each in a final field.
   */
  public OptionCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxOption, PccTextView textOption, ConstraintLayout optionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxOption = checkBoxOption;
    this.textOption = textOption;
    this.optionLayout = optionLayout;
  }
}
