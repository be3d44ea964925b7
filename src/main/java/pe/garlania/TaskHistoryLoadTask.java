/*
 * Runnable that waits for the view model's latch, stops the task history detail timer and builds
 * the preview items. An interrupted wait instead posts an empty preview list and logs the message.
 */
package pe.garlania;

import java.util.Collections;
import java.util.Objects;

import pe.w5.AppDynamicsTracker;
import pe.alvanex.AppLog;

public final class TaskHistoryLoadTask implements Runnable {
    public final MedPassPreviewViewModel model;

    public TaskHistoryLoadTask(MedPassPreviewViewModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        MedPassPreviewViewModel previewViewModel = this.model;
        Objects.requireNonNull(previewViewModel);
        try {
            // Items are built only once the latch opens, so they use whatever the responses stored
            // before that point.
            previewViewModel.latch.await();
            AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.orderTaskHistoryDetail);
            previewViewModel.buildPreviewItems();
        } catch (InterruptedException e) {
            previewViewModel.previewItems.postValue(Collections.emptyList());
            AppLog.debug(null, e.getMessage(), null);
        }
    }
}
