package app.updates;

import pe.alvanex.AppLog;
import pe.synevia.Details;
import pe.k3.o;
import pe.evnovel.d;

public final class LoadDetailsTask implements Runnable {
    public final EventsViewModel owner;
    public LoadDetailsTask(EventsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Waits for loadedLatch before touching items. An interrupt only logs: no placeholders
            // are set and no change notification is sent.
            owner.loadedLatch.await();
            o stream = o.h(owner.items);
            PendingFilter filter = new PendingFilter(owner);
            d iterator = new d<>(stream.a, filter);
            // Give every item still waiting for its patient's details an empty placeholder.
            while (iterator.hasNext()) {
                ((UpdateItem) iterator.next()).details = new Details();
            }
            owner.notifyDetailsChanged();
        } catch (InterruptedException e) {
            AppLog.error(null, e.getMessage(), null);
        }
    }
}
