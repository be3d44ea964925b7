/*
 * Works like TimedRefreshTracker, tracking the time of the last task-list retrieval and requiring
 * a new one when flagged or after the service task interval.
 */
package pe.jalranix;

import filters.prefs.AppPreferences;
import filters.api2.ErrorResponseHandler;
import filters.api2.RetrievalController;
import pe.fenbemex.TaskRepository;

public class TimedSyncTracker extends RetrievalController {

    public long lastUpdateTime = System.currentTimeMillis();

    @Override
    public void retrieve(ErrorResponseHandler retrievable) {
        // Callers must pass a TaskRepository.TaskListCall, since any other handler type makes this
        // cast throw ClassCastException.
        TaskRepository.TaskListCall request = (TaskRepository.TaskListCall) retrievable;
        lastUpdateTime = System.currentTimeMillis();
        super.retrieve(request);
    }

    @Override
    public boolean getRetrieveRequired() {
        long current = System.currentTimeMillis();
        long timeValid = lastUpdateTime + (AppPreferences.getServiceTaskInterval() * 1000);
        // The comparison is strict, so at exactly lastUpdateTime plus the interval no refresh is
        // required yet.
        boolean intervalExpired = current > timeValid;
        return retrieveRequired || intervalExpired;
    }
}
