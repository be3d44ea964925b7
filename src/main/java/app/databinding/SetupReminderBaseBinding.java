/*
 * Abstract binding for the reminder setup layout, exposing its root LinearLayout to subclasses and
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.HourMinutePicker;
import com.norsatix.ceandroid.ui.uicomponent.SingleLineDisplayItemView;

public abstract class SetupReminderBaseBinding extends ViewDataBinding {

  /**
   * The layout's root, taken from slot 0 in SetupReminderBinding.
   */
  public final LinearLayout rootLayout;

  public SetupReminderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      HourMinutePicker hourMinutePicker,
      SingleLineDisplayItemView setupReminderResult,
      SwitchCompat setupReminderSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
