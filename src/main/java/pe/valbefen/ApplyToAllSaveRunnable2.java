/*
 * Runnable that sends the apply-to-all order-administration request for one administration code.
 * The request body is built by the fragment's view model from the code and the report selection,
 * and the request runs under the owner's activeId context.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import filters.medication.AdministrationCode;
import filters.medication.ReportSettings;
import filters.api.ApplyToAllRequests;
import app.documentation.QuestionResponse;

public final class ApplyToAllSaveRunnable2 implements Runnable {
    public final ApplyToAllFragment fragment;

    public final AdministrationCode taskModel;

    public final QuestionResponse response;

    public final ReportSettings selection;

    @Override
    public final void run() {
        // The selection is passed only when a response exists; with a null response the view model
        // receives null instead of the selection.
        new ApplyToAllRequests.ApplyOrderAdministrationsRequest(fragment.viewModel.buildRequest(taskModel.getCode(),
                response == null ? null : selection))
                .withContext(fragment.getOwner().activeId).execute();
    }

    public ApplyToAllSaveRunnable2(ApplyToAllFragment fragment, AdministrationCode taskModel,
            QuestionResponse response, ReportSettings selection) {
        this.fragment = fragment;
        this.taskModel = taskModel;
        this.response = response;
        this.selection = selection;
    }
}
