package app.updates;

import pe.alvanex.AppLog;
import pe.synevia.Details;
import pe.view.ViewUtils2;
import pe.k3.o;

public final class RefreshTask implements Runnable {
    public final EventsViewModel owner;
    public RefreshTask(EventsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Waits for loadedLatch first. An interrupt only logs and skips the whole refresh.
            owner.loadedLatch.await();
            o stream = o.h(owner.incomingItems);
            while (stream.a.hasNext()) {
                UpdateItem item = (UpdateItem) stream.a.next();
                Integer patientId = item.patientId;
                // Items with no patient are left untouched. Items with cached details take them
                // directly; the others queue their id for a single loadPending call.
                if (patientId != null) {
                    Details details = owner.detailsById.get(patientId);
                    if (details != null) {
                        item.details = details;
                        continue;
                    }
                    owner.pendingIds.add(item.patientId);
                }
            }
            if (!owner.pendingIds.isEmpty()) {
                owner.loadPending();
            }
            // Runs whether or not anything was queued.
            owner.refreshList();
            // Reload once the last refresh is at least five minutes old.
            if (ViewUtils2.isNotEmpty(owner.config.value) && System.currentTimeMillis() - owner.lastRefreshTime >= 300000L) {
                owner.reload();
            }
        } catch (InterruptedException e) {
            AppLog.error(null, e.getMessage(), null);
        }
    }
}
