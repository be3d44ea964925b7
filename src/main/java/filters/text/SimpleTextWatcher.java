package filters.text;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher that does nothing; subclasses override the calls they need. */
public class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
