/*
 * Runnable that waits for the view model's latch and then posts its service task to
 * serviceTaskLiveData, or posts null if the wait is interrupted.
 */
package pe.garlania;

import java.util.Objects;

import pe.alvanex.AppLog;

public final class PendingLoadTask implements Runnable {
    public final MedPassPreviewViewModel model;

    public PendingLoadTask(MedPassPreviewViewModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        MedPassPreviewViewModel previewViewModel = this.model;
        Objects.requireNonNull(previewViewModel);
        try {
            // Publishes the service task only after the latch has been released.
            previewViewModel.latch.await();
            previewViewModel.serviceTaskLiveData.postValue(previewViewModel.serviceTask);
        } catch (InterruptedException e) {
            previewViewModel.serviceTaskLiveData.postValue(null);
            AppLog.debug(null, e.getMessage(), null);
        }
    }
}
