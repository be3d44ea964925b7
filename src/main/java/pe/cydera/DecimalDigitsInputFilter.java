package pe.cydera;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

  public Pattern pattern;

  public DecimalDigitsInputFilter(int digitsAfterPoint) {
    // With 2 the pattern is ^\d*(\.\d{0,2})?$: "12.", "12.34" and "" pass, "12.345" fails. With 0
    // no point is allowed.
    this.pattern = Pattern.compile("^\\d*(" + (digitsAfterPoint == 0 ? "" : "\\.") + "\\d{0," + digitsAfterPoint + "})?$");
  }

  public DecimalDigitsInputFilter(int digitsBeforePoint, int digitsAfterPoint) {
    // Same pattern with at most digitsBeforePoint digits before the point; 3 and 2 accept "123.45"
    // but not "1234.5".
    this.pattern = Pattern.compile("^\\d{0," + digitsBeforePoint + "}(" + (digitsAfterPoint == 0 ? "" : "\\.") + "\\d{0," + digitsAfterPoint + "})?$");
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

    //remove the string that is to be replaced with the new input and add the new input to get the resulting string
    CharSequence resultingTxt = TextUtils.concat(dest.subSequence(0, dstart), source.subSequence(start, end), dest.subSequence(dend, dest.length()));

    // Returning "" drops the whole edit; returning null keeps it.
    if (!pattern.matcher(resultingTxt).matches()) {
      return "";
    }
    return null;
  }
}
