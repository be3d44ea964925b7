/*
 * Runnable that empties the owner's itemsLiveData by setting its value to null.
 */
package app.updates;

public final class ClearListTask implements Runnable {
    public final EventsViewModel owner;
    public ClearListTask(EventsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.itemsLiveData.setValue(null);
    }
}
