package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

import java.util.List;

import pe.handlers.LinkedServiceDocumentationClickHandler;
import pe.garlania.PendingLoadTask;
import pe.garlania.MedPassPreviewViewModel;
import pe.fenbemex.TaskRepository;
import pe.garlania.OrderHolder;
import filters.api.ServiceDocumentationRequests;

/**
 * Row click of a linked service documentation: selects the record at the bound position, then
 * requests its behavior documentation and task and, once both answered, publishes the task.
 * The review fragment is reached through the row's listener chain (scroll view listener).
 */
public final class ReviewDocumentedClickListener implements View.OnClickListener {
    public final LinkedServiceDocumentationAdapter row;
    public final int position;

    public ReviewDocumentedClickListener(final LinkedServiceDocumentationAdapter row, final int position) {
        this.row = row;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        LinkedServiceDocumentationAdapter row = this.row;
        int position = this.position;
        // Records are read from the adapter at click time, so position must still index that list.
        final MedPassReviewDocumentedFragment fragment = ((LinkedDocumentationClickListener) ((LinkedServiceDocumentationClickHandler) row.listener).view.linkedServiceDocumentationListener).reviewFragment;
        final List records = row.items;
        // This must be set first, because both requests and the reload task read the selected
        // record from the view model.
        fragment.viewModel.pendingLinkedBehavior = ((OrderHolder) records.get(position)).order;
        fragment.activity.showLoading();
        final MedPassPreviewViewModel viewModel = fragment.viewModel;
        // Both answers count down the latch, which is set before any request is sent.
        viewModel.initLatch(2);
        final pe.time.DateTime effective = pe.time.DateTime.ofEpochMilli(viewModel.pendingLinkedBehavior.getEffectiveDateTime().toInstant().toEpochMilli());
        new ServiceDocumentationRequests.BehaviorServiceDocumentationRequest(pe.stream.Optional.ofNullable(viewModel.pendingLinkedBehavior.getPatientId()),
                effective, effective)
                .withTag(viewModel.getCancelable().activeId).send();
        new TaskRepository.TaskDetailCall(viewModel.pendingLinkedBehavior.getServiceTaskId())
                .withTag(viewModel.getCancelable().activeId).send();
        viewModel.post(new PendingLoadTask(viewModel));
    }
}
