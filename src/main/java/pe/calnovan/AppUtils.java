/*
 * Static helpers: money formatters set up once in the static block, comma-joining of enum names,
 * list sorting with a copy-sort-write-back fallback, null-tolerant equality checks, response
 * status checks, and conversions that turn null or bad input into a default. The helpers are
 * independent, except that joinEnumNames uses isNullOrEmpty and EnumToStringConverter, and the
 * list checks all go through isNullOrEmpty.
 */
package pe.calnovan;

import android.os.Build;
import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import pe.network.BaseResponse;
import pe.network.ErrorDetail;
import filters.iteration.ListSource;
import pe.evnovel.MapIterator;
import pe.teldania.SortableItem;

public class AppUtils {
    /**
     * Always shows two decimals with DecimalFormat's default HALF_EVEN rounding, e.g. 1234.5
     * becomes "$1,234.50" and 0.5 becomes "$0.50".
     */
    public static DecimalFormat currencyFormat;
    /**
     * Floors to at most two decimals and drops trailing zeros, e.g. 1.239 becomes "$1.23" and 1.5
     * becomes "$1.5".
     */
    public static DecimalFormat roundDownFormat;
    /**
     * Floors like roundDownFormat but forces no integer digit, so 0.5 becomes "$.5".
     */
    public static DecimalFormat fractionFormat;

    static {
        Collator.getInstance(Locale.ENGLISH);
        AppUtils.currencyFormat = new DecimalFormat("$###,###,###.##");
        AppUtils.roundDownFormat = new DecimalFormat("$###,###,###.##");
        AppUtils.fractionFormat = new DecimalFormat("$###,###,###.##");
        AppUtils.currencyFormat.setMinimumIntegerDigits(1);
        AppUtils.currencyFormat.setMinimumFractionDigits(2);
        AppUtils.roundDownFormat.setRoundingMode(RoundingMode.FLOOR);
        AppUtils.roundDownFormat.setMinimumIntegerDigits(1);
        AppUtils.fractionFormat.setRoundingMode(RoundingMode.FLOOR);
        AppUtils.fractionFormat.setMinimumIntegerDigits(0);
    }

    /** The currency format under the names some callers read (reading it also loads this class). */
    public static final DecimalFormat decimalFormat = currencyFormat;
    /**
     * These initializers follow the static block in the source, so they run after it and get the
     * configured currencyFormat; placed above it they would be null.
     */
    public static final DecimalFormat DECIMAL_FORMAT = currencyFormat;

    public AppUtils() {
        super();
    }

    /**
     * Returns null, not "", for a null or empty list; otherwise it collects what the MapIterator
     * yields with EnumToStringConverter and joins it with bare commas, so [A, B] gives "A,B".
     */
    public static String joinEnumNames(List<? extends Enum> values) {
        if (isNullOrEmpty(values)) {
            return null;
        }
        Objects.requireNonNull(values);
        Iterator iterator = new MapIterator(new ListSource(values), EnumToStringConverter.INSTANCE);
        ArrayList names = new ArrayList<>();
        while (iterator.hasNext()) {
            names.add(iterator.next());
        }
        return TextUtils.join(",", names);
    }

    /**
     * Sorts in natural order and leaves the result in the same list object; null lists and
     * non-Comparable elements still throw, since only UnsupportedOperationException is caught.
     */
    public static void sortSafely(List list) {
        try {
            if (Build.VERSION.SDK_INT > 25) {
                Collections.sort(list);
            }
            else {
                // Older platforms: sort a copy and write it back.
                ArrayList sorted;
                Collections.sort(sorted = new ArrayList<Object>(list));
                list.clear();
                list.addAll(sorted);
            }
        }
        catch (UnsupportedOperationException ex) {
            ArrayList sorted;
            Collections.sort(sorted = new ArrayList<Object>(list));
            list.clear();
            list.addAll(sorted);
        }
    }

    /**
     * Both null is equal and exactly one null is unequal; otherwise range1 decides by matching
     * range2's sort key cast to Integer.
     */
    public static <T extends SortableItem<Integer>> boolean rangesEqual(T range1, T range2) {
        return (range1 == null && range2 == null) || (range1 != null && range2 != null && range1.matchesKey((Integer)range2.getSortKey()));
    }

    /**
     * Compares unboxed values, so two distinct Integer objects holding 1000 count as equal.
     */
    public static boolean integersEqual(Integer int1, Integer int2) {
        return (int1 == null && int2 == null) || (int1 != null && int2 != null && (int)int1 == (int)int2);
    }

    /**
     * True for status 401, or for any other status when errorDetail has code 5; a null response or
     * a null errorDetail gives false.
     */
    public static boolean isUnauthorized(BaseResponse response) {
        if (response == null) {
            return false;
        }
        if (response.statusCode == 401) {
            return true;
        }
        final ErrorDetail errorDetail = response.errorDetail;
        return errorDetail != null && errorDetail.code == 5;
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(List<?> list) {
        return isNullOrEmpty(list);
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isNullOrEmpty(list);
    }

    /** A null response counts as failed. */
    public static boolean isSuccessful(BaseResponse response) {
        return response != null && response.isSuccess();
    }

    /** Equal, or both null. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int unboxOrZero(Integer value) {
        int n;
        if (value == null) {
            n = 0;
        }
        else {
            n = value;
        }
        return n;
    }

    /**
     * Any failure gives null: null, "", " 7", "7.5" and "2147483648" all yield null, while "+7"
     * yields 7.
     */
    public static Integer parseIntOrNull(String value) {
        Integer n;
        try {
            n = Integer.valueOf(value);
        }
        catch (Exception ex) {
            n = null;
        }
        return n;
    }
}
