/*
 * Click handler for a row's delete button: stores the row position in the adapter's
 * selectedPosition, then shows the shared removal dialog, whose OK handler reads that position.
 */
package filters.login;

import android.view.View;

/**
 * Delete button click listener
 */
public final class DeleteButtonListener implements View.OnClickListener {
    public final AccountHistoryAdapter adapter;
    public final int position;

    public DeleteButtonListener(AccountHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.removeDialog.show();
    }            
}
