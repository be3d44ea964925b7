/*
 * Input filter that rebuilds the text an edit would yield, parses it as a double and keeps the
 * edit only when the value lies in [min, max].
 */
package pe.cydera;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
	public double min, max;

	public RangeInputFilter(double min, double max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		try {
			boolean isPeriod = ".".equals(source.toString());
			String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
					+ dest.subSequence(dend, dest.length());
			if (result.length() == 0) {
				return null;
			}
			double input = Double.parseDouble(result + (isPeriod ? "0" : ""));
			// With max 10, typing "." after "10" parses as "10.0", equals max and is refused.
			if (isPeriod && input == max) {
				return "";
			}
			if (input >= min && input <= max) {
				return null;
			}
		} catch (NumberFormatException nfe) {
		}
		return "";
	}
}
