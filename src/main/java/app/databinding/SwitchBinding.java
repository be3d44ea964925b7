/*
 * Abstract binding for a layout with three switches and a button inside a LinearLayout container.
 * Only the container is kept as a field, set once in the constructor after the ViewDataBinding
 * setup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {

  public final LinearLayout switchContainer;

  public SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat caseSwitch, SwitchCompat judgementSwitch, AppCompatButton switchButton,
      LinearLayout switchContainer, SwitchCompat timeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchContainer = switchContainer;
  }
}
