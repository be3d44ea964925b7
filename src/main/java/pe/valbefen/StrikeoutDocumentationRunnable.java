/*
 * Runnable that handles the result of a strike-out request. The loading indicator is hidden first;
 * success then marks both task lists for retrieval, tracks the strike-out with attributes taken
 * from the fragment and navigates back, while failure resets the action button and passes the
 * response to the fragment's status handling.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.DocumentationStrikeoutReasonsFragment;

import pe.w5.AnalyticsEvent;
import filters.helpers.StringUtils;
import filters.api.ServiceDocumentationRequests;
import filters.api2.RetrievalController;
import pe.jalranix.TimedRefreshTracker;
import pe.jalranix.TimedSyncTracker;

public final class StrikeoutDocumentationRunnable implements Runnable {
    public final DocumentationStrikeoutReasonsFragment fragment;

    public final ServiceDocumentationRequests.StrikeoutServiceDocumentationRequest.StrikeoutResponse result;

    @Override
    public final void run() {
        fragment.activity.hideLoading();
        // On success both the house tasks (refresh tracker) and the service tasks (sync tracker)
        // reload, whichever list the task came from.
        if (result.isSuccessful()) {
            RetrievalController.getOrRegister(new TimedRefreshTracker()).retrieveRequired = true;
            RetrievalController.getOrRegister(new TimedSyncTracker()).retrieveRequired = true;
            AnalyticsEvent.StrikeoutDocumentTask.track(new StrikeoutTrackingAttributes(fragment));
            fragment.activity.onBackPressed();
        } else {
            // The button is reset only on failure, before handleStatus; on success the screen is
            // left instead.
            fragment.binding.fab.reset();
            fragment.handleStatus(result);
        }
    }

    public StrikeoutDocumentationRunnable(DocumentationStrikeoutReasonsFragment fragment,
            ServiceDocumentationRequests.StrikeoutServiceDocumentationRequest.StrikeoutResponse result) {
        this.fragment = fragment;
        this.result = result;
    }
}
