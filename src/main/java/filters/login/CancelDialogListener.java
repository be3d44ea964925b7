/*
 * Dialog button handler that dismisses the adapter's shared removal dialog and leaves the
 * adapter's list and selectedPosition untouched.
 */
package filters.login;

import android.content.DialogInterface;

/**
 * Listener for closing the dialog
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final AccountHistoryAdapter adapter;

    public CancelDialogListener(AccountHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.removeDialog.dismiss();
    }
}
