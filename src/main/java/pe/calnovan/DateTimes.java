/*
 * Holds shared date and time formatters, each built once at class load with the default locale,
 * plus mutable settings: defaultZone (initially the system zone) and timeFormat and dateTimeFormat
 * (initially the 12-hour forms). The methods read these settings on every call, so changing
 * defaultZone or timeFormat affects later results. now() gives the current moment re-targeted to
 * defaultZone and feeds formatRelative, which also needs CEApplication.instance for its strings.
 * formatInUtc and the two formatDate overloads format an instant or calendar date without the
 * relative logic.
 */
package pe.calnovan;

import android.annotation.SuppressLint;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.Locale;

import pe.format.DateFormatStyle;
import pe.time.DateFormatter;
import pe.time.DatePattern;
import pe.time.DateTime;
import pe.time.LocalDate;
import pe.view.ViewUtils2;

public final class DateTimes {
    /**
     * The locale is read once here, so a later change of device locale never reaches these final
     * formatters.
     */
    @SuppressLint({"ConstantLocale"})
    public static final DateFormatStyle defaultFormatter;

    @SuppressLint({"ConstantLocale"})
    public static final DateFormatStyle hmmFormatter;

    @SuppressLint({"ConstantLocale"})
    public static final DateFormatStyle hourMinuteFormatter;

    @SuppressLint({"ConstantLocale"})
    public static final DateFormatStyle hourMinuteAmPmFormatter;

    @SuppressLint({"ConstantLocale"})
    public static final DateFormatStyle dateTimeFormatter;

    @SuppressLint({"ConstantLocale"})
    public static final DateFormatStyle dateTimeAmPmFormatter;

    @SuppressLint({"ConstantLocale"})
    public static final DateFormatStyle monthDayTimeFormatter;

    @SuppressLint({"ConstantLocale"})
    public static final DateFormatStyle dateFormatter;

    @SuppressLint({"ConstantLocale"})
    public static final DateFormatStyle dateFormatterAlt;

    /**
     * 'T' and 'Z' are quoted literals, so no zone is printed; formatInUtc pairs this pattern with
     * utcZone so the trailing Z holds.
     */
    @SuppressLint({"ConstantLocale"})
    public static final DateFormatStyle isoFormatter;

    public static final DatePattern utcZone;
    public static long startMillis;
    /**
     * Mutable; read on each call by now, formatRelative and formatDate(DateTime).
     */
    public static DatePattern defaultZone;
    /** The server clock minus the local clock in milliseconds (set from the org response at login). */
    public static long serverTimeOffset;
    /**
     * Switchable time format read by formatInZone and formatRelative; it starts as
     * hourMinuteAmPmFormatter.
     */
    public static DateFormatStyle timeFormat;
    public static DateFormatStyle dateTimeFormat;

    static {
        DateFormatStyle.localizedStyle.withLocale(Locale.getDefault());
        defaultFormatter = DateFormatStyle.defaultStyle.withLocale(Locale.getDefault());
        hmmFormatter = DateFormatStyle.ofPattern("Hmm", Locale.getDefault());
        hourMinuteFormatter = DateFormatStyle.ofPattern("HH:mm", Locale.getDefault());
        hourMinuteAmPmFormatter = DateFormatStyle.ofPattern("h:mm a", Locale.getDefault());
        dateTimeFormatter = DateFormatStyle.ofPattern("MMM dd, yyyy HH:mm", Locale.getDefault());
        dateTimeAmPmFormatter = DateFormatStyle.ofPattern("MMM dd, yyyy h:mm a", Locale.getDefault());
        monthDayTimeFormatter = DateFormatStyle.ofPattern("MMM dd, h:mm a", Locale.getDefault());
        dateFormatter = DateFormatStyle.ofPattern("MMM dd, yyyy", Locale.getDefault());
        dateFormatterAlt = DateFormatStyle.ofPattern("MMM dd, yyyy", Locale.getDefault());
        isoFormatter = DateFormatStyle.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        utcZone = DatePattern.of("UTC");
        DateTimes.startMillis = 0L;
        DateTimes.defaultZone = DatePattern.systemDefault();
        DateTimes.timeFormat = DateTimes.hourMinuteAmPmFormatter;
        DateTimes.dateTimeFormat = DateTimes.dateTimeAmPmFormatter;
    }

    /** Fixed formatters under the other names callers use (the zone and the switchable formats have one name each). */
    public static final DateFormatStyle DATE_TIME_FORMATTER = dateTimeFormatter, dateTimeFormat24h = dateTimeFormatter,
            dateTimeFormat12h = dateTimeAmPmFormatter, timeFormat24h = hourMinuteFormatter, timeFormat12h = hourMinuteAmPmFormatter,
            DATE_FORMATTER = dateFormatter, MEDIUM_DATE_FORMATTER = dateFormatter, dateFormat = dateFormatter;

    /**
     * Takes the current millis, builds a local value from them and the system zone's offset at
     * that instant, then re-targets the result to defaultZone.
     */
    public static DateFormatter now() {
        final LocalDate local = LocalDate.EPOCH;
        final DatePattern system = DatePattern.systemDefault();
        final DateTime now = DateTime.ofEpochMilli(System.currentTimeMillis());
        final DateFormatter with = DateFormatter.of(LocalDate.fromEpoch(now.millis, now.offsetMinutes, system.getRules().getOffset(now)), DatePattern.systemDefault());
        final DatePattern defaultZone = DateTimes.defaultZone;
        return with.withZone(defaultZone);
    }

    /**
     * Gives only the time, in timeFormat, of dateTime seen in zone id; the result is "" when
     * dateTime is null or DatePattern.of yields null.
     */
    public static String formatInZone(final DateTime dateTime, final String id) {
        final DatePattern zone = DatePattern.of(id);
        String formatted = "";
        if (zone != null) {
            if (dateTime == null) {
                formatted = "";
            }
            else {
                final DateFormatter zoned = DateFormatter.ofInstant(dateTime, zone);
                formatted = zoned.format(DateTimes.timeFormat);
            }
        }
        return formatted;
    }

    /**
     * Same-day instants get a short relative text; instants on other days get the date_at_time
     * string built with dateFormatter and timeFormat.
     */
    public static String formatRelative(final DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        final DateTime current = now().toDateTime();
        final LocalDate date = now().date;
        final LocalDate date2 = DateFormatter.ofInstant(dateTime, DateTimes.defaultZone).date;
        // The difference of the two millis values narrowed to int; a later dateTime makes it
        // negative, which on the same day lands in the first branch.
        final int elapsed = (int)(current.millis - dateTime.millis);
        // The same day means equal epoch days for today from now() and for dateTime in
        // defaultZone.
        if (date.epochDay.isEqual(date2.epochDay)) {
            if (elapsed < 60) {
                return CEApplication.instance.getString(R.string.now);
            }
            // Integer division sets the count: elapsed 1800 gives 30 for minutes_ago, while
            // elapsed 7200 goes on to hours_ago with 2.
            if (elapsed < 3600) {
                return CEApplication.instance.getResources().getQuantityString(R.plurals.minutes_ago, elapsed / 60, new Object[] { elapsed / 60 });
            }
            return CEApplication.instance.getResources().getQuantityString(R.plurals.hours_ago, elapsed / 3600, new Object[] { elapsed / 3600 });
        }
        else {
            final DateFormatStyle dateFormatter = DateTimes.dateFormatter;
            final DateFormatStyle timeFormat = DateTimes.timeFormat;
            final String datePart = date2.format(dateFormatter);
            final String timePart = date2.format(timeFormat);
            final Object[] array = new Object[2];
            array[0] = datePart;
            array[1] = timePart;
            return CEApplication.instance.getString(R.string.date_at_time, array);
        }
    }

    public static String formatInUtc(final DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        final DateFormatStyle formatter = DateTimes.isoFormatter;
        final DatePattern zone = DateTimes.utcZone;
        DateFormatStyle zonedFormatter;
        // Reuse the formatter unless its zone differs from UTC.
        if (!ViewUtils2.areEqual(formatter.zone, zone)) {
            // isoFormatter is final and never updated, so while its zone isn't UTC this copy is
            // rebuilt on every call.
            zonedFormatter = new DateFormatStyle(formatter.pattern, formatter.locale, formatter.dateStyle, formatter.timeStyle, formatter.numberStyle, formatter.flags, zone);
        }
        else {
            zonedFormatter = formatter;
        }
        return zonedFormatter.format(dateTime);
    }

    /** Empty for null. Otherwise the date alone, in defaultZone with dateFormatter. */
    public static String formatDate(final DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return DateFormatter.ofInstant(dateTime, DateTimes.defaultZone).format(DateTimes.dateFormatter);
    }

    /** Empty for null. Otherwise the calendar date with dateFormatter. */
    public static String formatDate(final org.threeten.bp.LocalDate date) {
        // No zone is involved; the date is printed with the formatter object dateFormatter
        // exposes.
        return date == null ? "" : date.format(DateTimes.dateFormatter.formatter());
    }

    /**
     * Same result as formatDate(LocalDate), including "" for null.
     */
    public static String format(final org.threeten.bp.LocalDate date) {
        return formatDate(date);
    }
}
