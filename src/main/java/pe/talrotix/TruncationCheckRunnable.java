package pe.talrotix;

import app.updates.UpdateItem;

/**
 * An @see {@link java.lang.Runnable} which checks whether the description runs past four lines
 * and, if so, sets the state of the {@link UpdateItem} at the given position to 'active'
 * and refreshes the view.
 * <p>
 * This is a runnable because the line count is only valid once the text view created in the
 * {@link EventCardViewHolder} has been laid out.
 */
public final class TruncationCheckRunnable implements Runnable {
    public final UpdatesAdapter adapter;
    public final EventCardViewHolder holder;

    public TruncationCheckRunnable(UpdatesAdapter adapter, EventCardViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        UpdatesAdapter a = adapter;
        EventCardViewHolder h = holder;
        // The item comes from the view tag when the task runs, so a recycled holder checks the
        // item bound to it most recently.
        UpdateItem i = (UpdateItem)h.binding.descriptionView.getTag();

        int position = a.items.indexOf(i);

        // Items already active are skipped, so binding an item that is already truncated or
        // expanded does not replace it again.
        boolean shouldTruncateText = h.binding.descriptionView.getLineCount() > 4 && !i.active;

        // indexOf returns -1 once the item is no longer in the list, so the bounds check keeps
        // such items unchanged.
        if (shouldTruncateText && position >= 0 && position < a.items.size()) {
            i.active = true;
            a.replaceItem(position, i);
        }
    }
}
