/*
 * Click handler for a whole history row: passes the row position fixed at creation to the
 * adapter's RemoveItemListener through onRemove.
 */
package filters.login;

import android.view.View;

/**
 * Click listener for list item
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AccountHistoryAdapter adapter;
    public final int position;

    public ItemClickListener(AccountHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.removeListener.onRemove(position);
    }
}
