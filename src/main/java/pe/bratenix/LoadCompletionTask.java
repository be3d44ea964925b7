/*
 * Runnable that blocks on the owner's latch, then posts to loadingState whether responsesByCode is
 * empty, so true means no failed alert was recorded.
 */
package pe.bratenix;

import pe.alvanex.AppLog;

/** Waits for the pending requests, then posts whether none of them failed. */
public final class LoadCompletionTask implements Runnable {
    public final AlertsViewModel owner;

    @Override
    public final void run() {
        AlertsViewModel viewModel = this.owner;
        try {
            viewModel.latch.await();
            viewModel.loadingState.postValue(viewModel.responsesByCode.isEmpty());
        } catch (InterruptedException e) {
            // On interrupt nothing is posted, and the message is only logged at debug level.
            AppLog.debug(null, e.getMessage(), null);
        }
    }

    public LoadCompletionTask(AlertsViewModel alertsViewModel) {
        this.owner = alertsViewModel;
    }
}
