/*
 * On each change of either wheel, refreshes the picker's hour and minute values. When a
 * time-change listener is set, it is treated as an HourMinuteListener and its duration picker is
 * capped at the minutes left before the earlier of two times: the filter state's date-time and the
 * item's timestamp. The formatted duration is then written into the summary view and the
 * documentation layout is refreshed.
 */
package filters.listeners;

import android.widget.NumberPicker;

import com.norsatix.ceandroid.ui.uicomponent.HourMinutePicker;
import com.norsatix.ceandroid.ui.uicomponent.SingleLineDisplayItemView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.MedPassDocumentationCardLayout;

import pe.taltevo.DocumentationItem;
import pe.ralvolor.HourMinuteListener;
import pe.torvoza.ResidentManager;
import pe.calnovan.DateTimes;

public final class HourMinuteChangeListener implements NumberPicker.OnValueChangeListener {
    public final HourMinutePicker picker;

    public HourMinuteChangeListener(HourMinutePicker hourMinutePicker) {
        this.picker = hourMinutePicker;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        HourMinutePicker hourMinutePicker = this.picker;
        hourMinutePicker.refreshHourValues();
        hourMinutePicker.refreshMinuteValues();
        HourMinutePicker.TimeChangedListener timeChangeListener = hourMinutePicker.timeChangedListener;
        if (timeChangeListener != null) {
            hourMinutePicker.hourPicker.getValue();
            hourMinutePicker.minutePicker.getValue();
            HourMinuteListener handler = (HourMinuteListener) timeChangeListener;
            MedPassDocumentationCardLayout layout = handler.documentationLayout;
            DocumentationItem item = handler.model;
            HourMinutePicker durationPicker = handler.picker;
            SingleLineDisplayItemView valueView = handler.summaryView;
            // Limit the picker to the minutes left until the earliest of the two end times.
            pe.time.DateFormatter now = DateTimes.now();
            pe.time.DateFormatter endTime = pe.time.DateFormatter.of(ResidentManager.INSTANCE.filterState.getDateTime(), DateTimes.defaultZone);
            long minutesLeft;
            // When endTime is before now the limit is 0, never negative; otherwise it is the whole
            // minutes from now to endTime.
            if (endTime.isBefore(now)) {
                minutesLeft = 0L;
            } else {
                minutesLeft = now.value.until(endTime.value, org.threeten.bp.temporal.ChronoUnit.MINUTES);
            }
            int maxMinutes = (int) minutesLeft;
            pe.time.DateTime dueTime = item.timestamp;
            if (dueTime != null) {
                long minutesUntilDue = 0L;
                pe.time.DateFormatter dueDateTime = pe.time.DateFormatter.of(dueTime, DateTimes.defaultZone);
                // A timestamp already in the past leaves minutesUntilDue at 0, which forces the
                // cap to zero.
                if (!dueDateTime.isBefore(now)) {
                    minutesUntilDue = now.value.until(dueDateTime.value, org.threeten.bp.temporal.ChronoUnit.MINUTES);
                }
                // For example, 90 minutes to the filter time and 45 to the timestamp give a cap of
                // 45.
                maxMinutes = Math.min(maxMinutes, (int) minutesUntilDue);
            }
            // A cap of zero sets the picker to 0 minutes instead of setting a maximum.
            if (maxMinutes > 0) {
                durationPicker.setMaxTotalMinute(maxMinutes);
            } else {
                durationPicker.setValueByMinute(0);
            }
            valueView.setItemValue(durationPicker.getFormattedTime());
            layout.refresh();
        }
    }
}
