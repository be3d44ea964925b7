/*
 * Runnable that handles the server's reply to an unscheduled service documentation request. It
 * hides the loading indicator in every case. On success it marks the TimedSyncTracker as needing
 * retrieval, clears the unsaved-changes flag, tracks an analytics event and stops the progress
 * display. On failure it resets the floating action button and passes the response to the
 * fragment's status handling.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import pe.network.BaseResponse;
import filters.api2.RetrievalController;
import filters.api.UnscheduledServiceDocumentationRequests;
import pe.jalranix.TimedSyncTracker;

public final class DocumentTaskRunnable implements Runnable {
   public final ServiceDocumentationFragment fragment;
   public final UnscheduledServiceDocumentationRequests.UnscheduledServiceDocumentationRequest.UnscheduledServiceDocumentationResponse result;

   public final void run() {
      ServiceDocumentationFragment serviceFragment = this.fragment;
      BaseResponse response = this.result;
      serviceFragment.activity.hideLoading();
      if (response.isSuccess()) {
         ((TimedSyncTracker) RetrievalController.getOrRegister(new TimedSyncTracker())).retrieveRequired = true;
         serviceFragment.hasUnsavedChanges = false;
         pe.w5.AnalyticsEvent.DocumentUnscheduledTask.track();
         serviceFragment.showProgress(false);
      } else {
         // On failure hasUnsavedChanges stays set, so the entered documentation is still treated
         // as unsaved.
         serviceFragment.binding.fragmentScrollView.resetFab();
         serviceFragment.handleStatus(response);
      }

   }

   public DocumentTaskRunnable(ServiceDocumentationFragment fragment, UnscheduledServiceDocumentationRequests.UnscheduledServiceDocumentationRequest.UnscheduledServiceDocumentationResponse result) {
      this.fragment = fragment;
      this.result = result;
   }
}
