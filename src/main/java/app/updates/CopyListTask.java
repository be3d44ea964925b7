/*
 * Runnable that publishes a new ArrayList built from the owner's items into itemsLiveData.
 */
package app.updates;

import java.util.ArrayList;

public final class CopyListTask implements Runnable {
    public final EventsViewModel owner;
    public CopyListTask(EventsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Observers get a new list reference, but the UpdateItem objects inside it are shared with
        // owner.items.
        owner.itemsLiveData.setValue(new ArrayList<>(owner.items));
    }
}
