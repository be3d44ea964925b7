package pe.meldeto;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Setters the binding classes call from their binding pass. Each one leaves the view alone when it
 * already shows the value, so a rebind does not reset the cursor or fire change listeners.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void bindSetValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** Shows the text, or hides the view while there is none. */
    public static void setTextOrHide(TextView view, CharSequence text) {
        setText(view, text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setCheckedValue(CompoundButton view, boolean checked) {
        setChecked(view, checked);
    }

    public static void setSwitchChecked(CompoundButton view, boolean checked) {
        setChecked(view, checked);
    }
}
