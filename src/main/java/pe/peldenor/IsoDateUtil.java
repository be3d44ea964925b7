/*
 * Converts between Date and UTC timestamp strings of the form yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. Each
 * thread gets its own SimpleDateFormat because SimpleDateFormat is not thread-safe. Both
 * directions reject null and report every failure as a JSONException.
 */
package pe.peldenor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

public final class IsoDateUtil {
    public static final ThreadLocal<DateFormat> DATE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return simpleDateFormat;
        }
    };

    public static Date parseDate(String str) throws JSONException {
        if (str == null) {
            throw new JSONException("date cannot be null");
        }
        try {
            // DateFormat.parse(String) may stop before the end of the text, so trailing characters
            // after a valid timestamp can be accepted.
            return DATE_FORMAT.get().parse(str);
        } catch (ParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public static String formatDate(Date date) throws JSONException {
        if (date != null) {
            return DATE_FORMAT.get().format(date);
        }
        throw new JSONException("date cannot be null");
    }
}
