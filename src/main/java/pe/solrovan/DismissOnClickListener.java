/*
 * Stateless dialog listener whose shared INSTANCE dismisses whichever dialog reports the click,
 * whatever button was pressed.
 */
package pe.solrovan;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.CEBaseFragment;

/**
 * Dismisses the dialog that was clicked.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    /**
     * It holds no state, so this one object can serve every dialog.
     */
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultValue = CEBaseFragment.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
