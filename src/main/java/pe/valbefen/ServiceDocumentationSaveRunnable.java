/*
 * Runnable that handles the result of creating service documentation. It always hides the loading
 * indicator first. On success it marks both task lists for retrieval, clears the unsaved-changes
 * flag, records analytics and navigates back; on failure it hands the response to the fragment's
 * status handling and stays on the screen.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.List;

import pe.w5.AnalyticsEvent;
import pe.w5.PageType;
import filters.helpers.StringUtils;
import filters.api.ServiceDocumentationRequests;
import app.documentation.QuestionResponse;
import filters.api2.RetrievalController;
import pe.jalranix.TimedRefreshTracker;
import pe.jalranix.TimedSyncTracker;

public final class ServiceDocumentationSaveRunnable implements Runnable {
    public final ServiceDocumentationFragment fragment;

    public final ServiceDocumentationRequests.CreateServiceDocumentationRequest.CreateServiceDocumentationResponse result;

    @Override
    public final void run() {
        fragment.activity.hideLoading();
        // On success both the house tasks (refresh tracker) and the service tasks (sync tracker)
        // reload, whichever list the task came from.
        if (result.isSuccessful()) {
            RetrievalController.getOrRegister(new TimedRefreshTracker()).retrieveRequired = true;
            RetrievalController.getOrRegister(new TimedSyncTracker()).retrieveRequired = true;
            // Cleared before the back navigation below so that step sees no unsaved changes.
            fragment.hasUnsavedChanges = false;
            List<QuestionResponse> responses = fragment.credentials;
            // Apply to all sends one task-level event covering all responses; a single task
            // instead sends one question event per response the fragment counts as standard, which
            // may be none.
            if (fragment.applyToAll) {
                AnalyticsEvent.DocumentStandardResponseTask.track(new StandardResponseTaskAttributes(fragment, responses));
            } else {
                for (QuestionResponse response : responses) {
                    if (fragment.isStandardResponse(response)) {
                        AnalyticsEvent.DocumentStandardResponseQuestion.track(
                                new StandardResponseQuestionAttributes(fragment, response));
                    }
                }
            }
            (fragment.serviceType == PageType.TodoList ? AnalyticsEvent.DocumentTaskToDo
                    : AnalyticsEvent.DocumentTaskResident).track();
            fragment.activity.onBackPressed();
        } else {
            // On failure the unsaved-changes flag keeps its value and the fragment remains open.
            fragment.handleStatus(result);
        }
    }

    public ServiceDocumentationSaveRunnable(ServiceDocumentationFragment fragment,
            ServiceDocumentationRequests.CreateServiceDocumentationRequest.CreateServiceDocumentationResponse result) {
        this.fragment = fragment;
        this.result = result;
    }
}
