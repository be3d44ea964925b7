package pe.talrotix;

import android.view.View;

import app.updates.UpdateItem;

/**
 * An @see {@link View.OnClickListener} which, when invoked,
 * collapses the {@link UpdateItem} if it is expanded: it sets the expanded state to false
 * and the active state to true, then refreshes the view.
 */
public final class CollapseToggleListener implements View.OnClickListener {
    public final UpdatesAdapter adapter;

    public CollapseToggleListener(UpdatesAdapter adapter) {this.adapter = adapter;}

    @Override
    public void onClick(View v) {
        UpdatesAdapter a = adapter;
        UpdateItem clickItem = (UpdateItem)v.getTag();

        // This is -1 if the item is no longer listed, and replaceItem then does nothing.
        int position = a.items.indexOf(clickItem);

        // A click on a collapsed description does nothing; only an expanded item goes back to the
        // active, truncated state.
        if (clickItem.expanded) {
            clickItem.expanded = false;
            clickItem.active = true;

            a.replaceItem(position, clickItem);
        }
    }
}
