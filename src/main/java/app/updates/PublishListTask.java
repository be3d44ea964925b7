/*
 * Runnable that puts the owner's items list itself into itemsLiveData.
 */
package app.updates;

public final class PublishListTask implements Runnable {
    public final EventsViewModel owner;
    public PublishListTask(EventsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // This passes the same reference as owner.items, unlike the copy made by CopyListTask.
        owner.itemsLiveData.setValue(owner.items);
    }
}
