package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

import java.util.List;

import app.common.GenericAdapter;
import app.documentation.ReviewDocumentedReloadTask;
import app.documentation.ReviewDocumentedViewModel;
import pe.fenbemex.TaskRepository;
import app.response.DocumentedRecord;
import filters.api.ServiceDocumentationRequests;

/**
 * Row click that selects the record at the bound position, then requests its service documentation
 * and task and runs a reload.
 */
public final class ReviewDocumentedClickListener implements View.OnClickListener {
    public final ReviewDocumentedRow row;
    public final int position;

    public ReviewDocumentedClickListener(final ReviewDocumentedRow row, final int position) {
        this.row = row;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        ReviewDocumentedRow row = this.row;
        int position = this.position;
        // Records are read from the adapter's binder at click time, so position must still index
        // that list.
        final ReviewDocumentedRowBinder binder = (ReviewDocumentedRowBinder) ((GenericAdapter) row.adapter).config.binder;
        final MedPassReviewDocumentedFragment fragment = binder.fragment;
        final List records = binder.records;
        // This must be set first, because both requests and the reload task read the selected
        // record from the view model.
        fragment.viewModel.selectedRecord = (DocumentedRecord) records.get(position);
        fragment.activity.showLoading();
        final ReviewDocumentedViewModel viewModel = fragment.viewModel;
        // The state changes before any request is sent.
        viewModel.setState(2);
        new ServiceDocumentationRequests.Request(pe.stream.Optional.ofNullable(viewModel.getResident().getId()),
                viewModel.selectedRecord.getService().getId(), viewModel.selectedRecord.getService().getId())
                .attach(viewModel.getFragment().activity).send();
        new TaskRepository.TaskDetailCall(viewModel.selectedRecord.getTaskId())
                .attach(viewModel.getFragment().activity).send();
        viewModel.runTask(new ReviewDocumentedReloadTask(viewModel));
    }
}
