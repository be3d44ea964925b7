/*
 * Sends one order-administrations apply request, built by the fragment's view model from the
 * selected result code, and attaches it to the owner's active id before executing it.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import app.documentation.QuestionResponse;
import filters.medication.AdministrationCode;
import filters.medication.ReportSettings;
import filters.api.ApplyToAllRequests;

/**
 * Sends the apply-to-all request for order administrations with the selected result code.
 */
public final class ApplyToAllSaveRunnable implements Runnable {
    public final ApplyToAllFragment fragment;
    /**
     * The selected result code. Only its code string goes into the request.
     */
    public final AdministrationCode request;
    public final QuestionResponse response;
    public final ReportSettings target;

    public ApplyToAllSaveRunnable(ApplyToAllFragment fragment, AdministrationCode request, QuestionResponse response, ReportSettings target) {
        this.fragment = fragment;
        this.request = request;
        this.response = response;
        this.target = target;
    }

    @Override
    public final void run() {
        // A null response makes the view model receive null instead of target, so target is passed
        // only when a response exists.
        new ApplyToAllRequests.ApplyOrderAdministrationsRequest(fragment.viewModel.buildRequest(request.getCode(), response == null ? null : target))
                .attach(fragment.getOwner().activeId).execute();
    }
}
