/*
 * Abstract binding exposing four views of a radio option row, namely an icon, a radio button, a
 * text view and the root constraint layout, each set once by the subclass constructor.
 */
package pe.jalnenor;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class IconRadioOptionBinding extends ViewDataBinding {
  public final AppCompatImageView optionIcon;

  public final ConstraintLayout optionRoot;

  public final RadioButton radioButton;

  public final PccTextView textOption;

  /**
   * Arguments arrive as icon, radio button, text, then root, and callers must follow that order.
   */
  public IconRadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView optionIcon, RadioButton radioButton, PccTextView textOption,
      ConstraintLayout optionRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionIcon = optionIcon;
    this.radioButton = radioButton;
    this.textOption = textOption;
    this.optionRoot = optionRoot;
  }
}
