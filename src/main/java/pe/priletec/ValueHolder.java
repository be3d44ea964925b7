/*
 * Observable box around one value. setValue replaces it and notifies observers, getValue reads it
 * back, and the static unwrap helpers turn a possibly null holder into its value.
 */
package pe.priletec;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import pe.observable.ObservableBase;

/**
 * Holds a single value and notifies observers when it is replaced.
 *
 * @param <T> type of the held value
 */
public class ValueHolder<T> extends ObservableBase implements Serializable {

    public static final long SERIAL_VERSION = 1L;

    public T value;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        this.value = value;
    }


    public static BigDecimal unwrapDecimal(ValueHolder<BigDecimal> value) {
        return value == null ? null : value.getValue();
    }

    public static Date unwrapDate(ValueHolder<Date> value) {
        return value == null ? null : value.getValue();
    }

    public static Integer unwrapInteger(ValueHolder<Integer> value) {
        return value == null ? null : value.getValue();
    }

    public static Long unwrapLong(ValueHolder<Long> value) {
        return value == null ? null : value.getValue();
    }


    /**
     * Unlike the other helpers this never returns null: a null holder or a null value gives an
     * empty string.
     */
    public static String unwrapString(ValueHolder<String> value) {
        String result = "";
        if (value != null) {
            String temp = value.getValue();
            if (temp != null) {
                result = temp;
            }
        }
        return result;
    }

    public T getValue() {
        // BigDecimal values come back stripped of trailing zeros, e.g. 1.50 as 1.5 and 100 as
        // 1E+2, while the stored field keeps its original scale.
        if (value instanceof BigDecimal) {
            return (T) ((BigDecimal) value).stripTrailingZeros();
        } else {
            return value;
        }
    }

    public boolean isEmpty2() {
        return value == null || (value instanceof String && ((String) value).isEmpty());
    }

    public void setValue(T value) {
        // Compares references, so an equal but distinct object still notifies, while setting the
        // same object again does not.
        if (value != this.value) {
            this.value = value;
            notifyChanged();
        }
    }
}
