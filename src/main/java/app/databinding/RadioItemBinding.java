/*
 * Abstract data-binding base for a single-choice list row. It holds the radio button and the title
 * text view, plus the PickListItem whose checked, enabled and display-text values
 * RadioItemBindingImpl writes into them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.pririvio.PickListItem;

public abstract class RadioItemBinding extends ViewDataBinding {
  public final RadioButton radioButton;

  public final PccTextView titleText;

  public PickListItem item;

  public RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, LinearLayout listItemContainer, PccTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.titleText = titleText;
  }
}
