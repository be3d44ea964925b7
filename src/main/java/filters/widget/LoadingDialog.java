/*
 * The dialog's content is a bare progress bar on a transparent window.
 */
package filters.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

/** A borderless dialog with a spinning progress bar, shown while a request runs. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar is built in code, so no layout resource is needed; a default ProgressBar is an
        // indeterminate spinner.
        setContentView(new ProgressBar(getContext()));
        // getWindow can return null, so the background is set only when a window exists; the
        // transparent drawable removes the dialog frame behind the spinner.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
