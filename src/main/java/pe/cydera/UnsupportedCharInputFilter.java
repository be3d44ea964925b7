/*
 * Checks each UTF-16 char of the inserted range start..end only; a single match drops the whole
 * insertion by returning an empty string, while null keeps it.
 */
package pe.cydera;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects input that contains surrogate or other-symbol characters.
 */
public class UnsupportedCharInputFilter implements InputFilter {
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    for (int i = start; i < end; i++) {
      int type = Character.getType(source.charAt(i));
      if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
        return "";
      }
    }
    return null;
  }
}
