/*
 * On the dialog's button click, reads the hour and minute from the picker, passes them to the
 * target fragment's onTimeSet2 and then dismisses the dialog. The target fragment must implement
 * the time-set listener, or the cast fails before the dialog is dismissed.
 */
package filters.listeners;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.uicomponent.HourMinutePicker;
import com.norsatix.ceandroid.ui.uicomponent.TimePickerDialogFragment;

public final class TimePickerOkListener implements DialogInterface.OnClickListener {
    public final TimePickerDialogFragment dialog;
    public final HourMinutePicker picker;

    public TimePickerOkListener(TimePickerDialogFragment timePickerDialogFragment, HourMinutePicker hourMinutePicker) {
        this.dialog = timePickerDialogFragment;
        this.picker = hourMinutePicker;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int hour = this.picker.getHour();
        int minute = this.picker.getMinute();
        ((TimePickerDialogFragment.TimeSetListener) this.dialog.getTargetFragment()).onTimeSet2(hour, minute);
        dialogInterface.dismiss();
    }
}
