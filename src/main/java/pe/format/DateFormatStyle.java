package pe.format;

import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DecimalStyle;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.format.ResolverStyle;

import java.util.Locale;

import pe.time.DateFormatter;
import pe.time.DatePattern;
import pe.time.DateTime;

/**
 * How dates are written: a pattern ("MMM dd, yyyy"), or else localized date and time styles,
 * in a locale, with digits after numberStyle and resolving after flags. A zone, when set, is the
 * one an instant is shown in; without it instants are shown in the system zone.
 */
public final class DateFormatStyle {
    /** Medium date and short time of the locale. */
    public static final DateFormatStyle localizedStyle = new DateFormatStyle(null, Locale.getDefault(), FormatStyle.MEDIUM, FormatStyle.SHORT, DecimalStyle.STANDARD, ResolverStyle.SMART, null);
    /**
     * ISO-8601 date, for example 2020-03-01: DateTimes.defaultFormatter, which formats the task dates
     * (calendar dates, no time) the requests send as taskDate.
     */
    public static final DateFormatStyle defaultStyle = new DateFormatStyle("yyyy-MM-dd", Locale.getDefault(), null, null, DecimalStyle.STANDARD, ResolverStyle.STRICT, null);

    public final String pattern;
    public final Locale locale;
    public final FormatStyle dateStyle;
    public final FormatStyle timeStyle;
    public final DecimalStyle numberStyle;
    public final ResolverStyle flags;
    public final DatePattern zone;
    private transient DateTimeFormatter formatter;

    public DateFormatStyle(String pattern, Locale locale, FormatStyle dateStyle, FormatStyle timeStyle, DecimalStyle numberStyle, ResolverStyle flags, DatePattern zone) {
        this.pattern = pattern;
        this.locale = locale;
        this.dateStyle = dateStyle;
        this.timeStyle = timeStyle;
        this.numberStyle = numberStyle;
        this.flags = flags;
        this.zone = zone;
    }

    public static DateFormatStyle ofPattern(String pattern, Locale locale) {
        return new DateFormatStyle(pattern, locale, null, null, DecimalStyle.STANDARD, ResolverStyle.SMART, null);
    }

    public DateFormatStyle withLocale(Locale locale) {
        return new DateFormatStyle(pattern, locale, dateStyle, timeStyle, numberStyle, flags, zone);
    }

    /** The threetenbp formatter these settings describe. */
    public DateTimeFormatter formatter() {
        if (formatter == null) {
            DateTimeFormatter f = pattern != null ? DateTimeFormatter.ofPattern(pattern, locale)
                    : DateTimeFormatter.ofLocalizedDateTime(dateStyle, timeStyle).withLocale(locale);
            f = f.withDecimalStyle(numberStyle).withResolverStyle(flags);
            formatter = zone != null ? f.withZone(zone.id) : f;
        }
        return formatter;
    }

    /** The instant in this style's zone, or the system zone if none is set. */
    public String format(DateTime instant) {
        ZoneId z = zone != null ? zone.id : ZoneId.systemDefault();
        return formatter().withZone(z).format(instant.toInstant());
    }

    public String format(DateFormatter zoned) {
        return zoned.format(this);
    }
}
