package filters.widget;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Sets the keyboard options of a text field so that the keyboard neither learns nor suggests
 * what is typed: setUp collects the IME flags, apply sets them on the field.
 */
public class ImeSetup {

    public final TextView editText;
    public int imeOptions;

    public ImeSetup(TextView editText) {
        this.editText = editText;
        this.imeOptions = editText.getImeOptions();
    }

    /** No personalised learning and no fullscreen (extract) editor. */
    public void setUp() {
        imeOptions |= EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING | EditorInfo.IME_FLAG_NO_EXTRACT_UI
                | EditorInfo.IME_FLAG_NO_FULLSCREEN;
    }

    public void apply() {
        editText.setImeOptions(imeOptions);
    }

    /** Asks for a keyboard that can type plain (Latin) ASCII text. */
    public void setLatinIme() {
        imeOptions |= EditorInfo.IME_FLAG_FORCE_ASCII | EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING;
        apply();
    }

    /** No word suggestions for the typed text. */
    public void setWords() {
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }
}
