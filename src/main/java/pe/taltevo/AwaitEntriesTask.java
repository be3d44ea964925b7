/*
 * Runnable that blocks on the owner view model's latch until it reaches zero, then publishes the
 * collected entries through entriesLiveData.
 */
package pe.taltevo;

import java.util.Collections;

import pe.alvanex.AppLog;

public final class AwaitEntriesTask implements Runnable {
    public final DocumentationViewModel owner;

    public AwaitEntriesTask(DocumentationViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DocumentationViewModel documentationViewModel = this.owner;
        try {
            documentationViewModel.latch.await();
            documentationViewModel.entriesLiveData.postValue(documentationViewModel.entries);
        } catch (InterruptedException e) {
            // On interruption, observers get an empty list instead of a partial one, and the
            // message is only logged.
            documentationViewModel.entriesLiveData.postValue(Collections.emptyList());
            AppLog.debug(null, e.getMessage(), null);
        }
    }
}
