package app.updates;

import pe.alvanex.AppLog;
import pe.synevia.Details;
import pe.view.ViewUtils2;
import com.annimon.stream.Stream;

public final class RefreshTask implements Runnable {
    public final EventsViewModel owner;
    public RefreshTask(EventsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Waits for the latch first. An interrupt only logs and skips the whole refresh.
            owner.latch.await();
            Stream stream = Stream.of(owner.pendingItems);
            while (stream.iterator().hasNext()) {
                UpdateItem item = (UpdateItem) stream.iterator().next();
                Integer patientId = item.patientId;
                // Items with no patient are left untouched. Items with cached details take them
                // directly; the others queue their id for a single loadPatientDetails call.
                if (patientId != null) {
                    Details details = owner.patientDetails.get(patientId);
                    if (details != null) {
                        item.details = details;
                        continue;
                    }
                    owner.patientIds.add(item.patientId);
                }
            }
            if (!owner.patientIds.isEmpty()) {
                owner.loadPatientDetails();
            }
            // Runs whether or not anything was queued.
            owner.updateList();
            // Reload once the last refresh is at least five minutes old.
            if (ViewUtils2.isNotEmpty(owner.pagingState.label) && System.currentTimeMillis() - owner.lastRefreshMillis >= 300000L) {
                owner.scheduleRefresh();
            }
        } catch (InterruptedException e) {
            AppLog.error(null, e.getMessage(), null);
        }
    }
}
