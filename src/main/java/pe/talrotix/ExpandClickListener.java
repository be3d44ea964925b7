package pe.talrotix;

import android.view.View;

import app.updates.UpdateItem;

/**
 * An @see {@link View.OnClickListener} which, when invoked,
 * sets the state of the {@link UpdateItem} at the given position to 'expanded' and refreshes the view.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final UpdatesAdapter adapter;

    public ExpandClickListener(UpdatesAdapter adapter) {this.adapter = adapter;}

    @Override
    public void onClick(View v) {
        UpdatesAdapter a = adapter;
        // The tag is the item set on this view in onBindViewHolder, read at click time rather than
        // when the listener was built.
        UpdateItem clickItem = (UpdateItem)v.getTag();

        // Position is -1 if the item has left the list; replaceItem then skips the refresh, but
        // the flags below still change on the object.
        int position = a.items.indexOf(clickItem);

        // Expanding the description clears the active state.
        clickItem.active = false;
        clickItem.expanded = true;

        a.replaceItem(position, clickItem);
    }
}
