package filters.text;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Passes the ellipsized range of a text view's custom ellipsizing on to the caller's callback.
 */
public class EllipsizeCallbackWrapper implements TextUtils.EllipsizeCallback {

    public final TextView textView;
    public final TextUtils.EllipsizeCallback callback;

    public EllipsizeCallbackWrapper(TextView textView, TextUtils.EllipsizeCallback callback) {
        this.textView = textView;
        this.callback = callback;
    }

    @Override
    public void ellipsized(int start, int end) {
        callback.ellipsized(start, end);
    }
}
