package app.updates;

import pe.alvanex.AppLog;
import pe.synevia.Details;
import com.annimon.stream.Stream;
import pe.evnovel.FilterIterator;

public final class LoadDetailsTask implements Runnable {
    public final EventsViewModel owner;
    public LoadDetailsTask(EventsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Waits for the latch before touching items. An interrupt only logs: no placeholders
            // are set and no change notification is sent.
            owner.latch.await();
            Stream stream = Stream.of(owner.items);
            PendingFilter filter = new PendingFilter(owner);
            FilterIterator iterator = new FilterIterator<>(stream.iterator(), filter);
            // Give every item still waiting for its patient's details an empty placeholder.
            while (iterator.hasNext()) {
                ((UpdateItem) iterator.next()).details = new Details();
            }
            owner.attachPatientDetails();
        } catch (InterruptedException e) {
            AppLog.error(null, e.getMessage(), null);
        }
    }
}
