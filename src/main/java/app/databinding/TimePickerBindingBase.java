/*
 * Abstract base for the time picker binding whose constructor passes only the binding component,
 * root and field count to the superclass, storing neither the picker nor the title view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.HourMinutePicker;

public abstract class TimePickerBindingBase extends ViewDataBinding {
  public TimePickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      HourMinutePicker hourMinutePicker, PccTextView timePickerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
