/*
 * Runs a two-step date-then-time pick. show opens a date dialog seeded from the selected value and
 * limited by optional bounds. onDateSet rebuilds the selection with the picked date, then either
 * reports it or opens a time dialog. onTimeSet applies the hour and minute, raises the result to
 * the lower bound if it falls earlier, and reports it. The fields carry state between these calls,
 * so show must run first.
 */
package filters.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.norsatix.ceandroid.R;

import java.util.Calendar;

import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;

public class DateTimeDialogHelper implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    /**
     * Set by show. When it is null, the date step always goes on to the time dialog and the time
     * step reports nothing.
     */
    public DateTimeSelectedListener callback;
    /**
     * Lower bound taken from show's minDate, or null when none was given. The upper bound is set
     * only on the picker and is not kept, so onTimeSet enforces only this one.
     */
    public Calendar calendar;
    public Context context;
    public DatePickerDialog dateDialog;
    public boolean is24Hour;
    public String key;
    /**
     * Working value that each step rebuilds. It must be non-null when show runs, because show
     * reads its date at once.
     */
    public pe.time.LocalDate selected;
    public TimePickerDialog timeDialog;
    public boolean useDoneLabel = false;

    public interface DateTimeSelectedListener {
        void onSelected(String str, pe.time.LocalDate dateTime);
    }

    public DateTimeDialogHelper(Context context, boolean useDoneLabel, boolean is24Hour) {
        this.context = context;
        this.useDoneLabel = useDoneLabel;
        this.is24Hour = is24Hour;
    }

    public void show(DateTimeSelectedListener selectedListener, String stringKey, pe.time.LocalDate mSelected, pe.time.LocalDate minDate, pe.time.LocalDate maxDate) {
        this.selected = mSelected;
        DatePickerDialog datePickerDialog = this.dateDialog;
        // A second show call dismisses the earlier date dialog before replacing it.
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        org.threeten.bp.LocalDate date = this.selected.epochDay;
        int year = date.getYear();
        // The Android picker counts months from 0, so March (3) is passed as 2.
        int month = date.getMonthValue() - 1;
        int day = date.getDayOfMonth();
        // A custom calendar style is applied only at the 100 percent zoom on API level 21.
        if (ResidentManager.INSTANCE.session.percent == 100 && Build.VERSION.SDK_INT == 21) {
            this.dateDialog = new DatePickerDialog(this.context, R.style.Widget_CalendarView_Custom, this, year, month, day);
        } else {
            this.dateDialog = new DatePickerDialog(this.context, this, year, month, day);
        }
        // -1 is the positive button. It is labelled done or next according to useDoneLabel, and
        // the dialog itself is its click listener.
        this.dateDialog.setButton(-1, this.context.getString(this.useDoneLabel ? R.string.done : R.string.next), this.dateDialog);
        this.callback = selectedListener;
        this.key = stringKey;
        if (minDate != null) {
            this.calendar = Calendar.getInstance();
            // The bound is read in the system default zone, turned into an instant and then a
            // Date, so the picker gets epoch milliseconds.
            this.calendar.setTime(ViewUtils2.toDate(minDate.value.atZone(org.threeten.bp.ZoneId.systemDefault()).toInstant()));
            this.dateDialog.getDatePicker().setMinDate(this.calendar.getTimeInMillis());
        } else {
            this.calendar = null;
        }
        if (maxDate != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(ViewUtils2.toDate(maxDate.value.atZone(org.threeten.bp.ZoneId.systemDefault()).toInstant()));
            this.dateDialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
        }
        this.dateDialog.show();
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        pe.time.LocalDate current = this.selected;
        pe.time.LocalDate withYear = pe.time.LocalDate.of(current.epochDay.withYear(year), current.value.toLocalTime());
        // Year and month are replaced one at a time, and threeten clamps a day that no longer
        // fits. For example, Jan 31 2023 with the month set to February becomes Feb 28. Each step
        // keeps the previous time of day.
        pe.time.LocalDate withMonth = pe.time.LocalDate.of(withYear.epochDay.withMonth(monthOfYear + 1), withYear.value.toLocalTime());
        org.threeten.bp.LocalDate date = withMonth.epochDay;
        // When clamping changed the day, the date is rebuilt with the picked day. In the example
        // above, picking Feb 28 matches and is kept as is.
        this.selected = pe.time.LocalDate.of(date.getDayOfMonth() != dayOfMonth ? org.threeten.bp.LocalDate.of(date.getYear(), date.getMonthValue(), dayOfMonth) : date, withMonth.value.toLocalTime());
        // The time dialog opens unless the done label is on and a listener is set; in that case
        // the date step reports directly and ends the pick.
        if (!this.useDoneLabel || this.callback == null) {
            TimePickerDialog timePickerDialog = this.timeDialog;
            if (timePickerDialog != null) {
                timePickerDialog.dismiss();
            }
            // Seeded with the selection's current hour and minute, shown in 24-hour form when
            // is24Hour is set.
            this.timeDialog = new TimePickerDialog(this.context, this, this.selected.value.getHour(), this.selected.value.getMinute(), this.is24Hour);
            this.timeDialog.show();
            return;
        }
        this.callback.onSelected(this.key, this.selected);
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        pe.time.LocalDate current = this.selected;
        pe.time.LocalDate withHour = pe.time.LocalDate.of(current.epochDay, current.value.toLocalTime().withHour(hourOfDay));
        this.selected = pe.time.LocalDate.of(withHour.epochDay, withHour.value.toLocalTime().withMinute(minute));
        Calendar instance = Calendar.getInstance();
        instance.setTime(ViewUtils2.toDate(this.selected.value.atZone(org.threeten.bp.ZoneId.systemDefault()).toInstant()));
        Calendar calendar = this.calendar;
        // For example, with a minimum of 10:30 and 09:15 picked on the same day, the result
        // becomes 10:30. A later pick is left unchanged.
        if (calendar != null && calendar.getTimeInMillis() > instance.getTimeInMillis()) {
            // Turns the bound back into a local date-time in the calendar's own zone;
            // ZoneId.SHORT_IDS lets threeten resolve short zone IDs.
            org.threeten.bp.LocalDateTime minimum = org.threeten.bp.Instant.ofEpochMilli(this.calendar.getTimeInMillis()).atZone(org.threeten.bp.ZoneId.of(this.calendar.getTimeZone().getID(), org.threeten.bp.ZoneId.SHORT_IDS)).toLocalDateTime();
            this.selected = pe.time.LocalDate.of(minimum.toLocalDate(), minimum.toLocalTime());
        }
        DateTimeSelectedListener dateTimeSelectedListener = this.callback;
        if (dateTimeSelectedListener != null) {
            dateTimeSelectedListener.onSelected(this.key, this.selected);
        }
    }
}
