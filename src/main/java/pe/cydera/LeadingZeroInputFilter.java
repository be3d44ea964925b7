/*
 * Input filter that refuses a second "0" typed right after a field holding only "0", so "00"
 * cannot form; returning null keeps every other edit.
 */
package pe.cydera;

import android.text.InputFilter;
import android.text.Spanned;

public class LeadingZeroInputFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String destString = dest.toString();
		if (dstart == 1 && destString.equals("0") && "0".contentEquals(source)) {
			return "";
		}
		return null;
	}
}
