/*
 * Abstract binding for a time picker layout. The guideline, picker and hour and minute subtitle
 * views reach the constructor, but none is kept as a field, so only the ViewDataBinding setup
 * remains.
 */
package app.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class TimePickerBinding extends ViewDataBinding {

  public TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline centerGuideline, TimePicker spinnerTimePicker,
      PccTextView timePickerSubtitleHour, PccTextView timePickerSubtitleMinute) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
