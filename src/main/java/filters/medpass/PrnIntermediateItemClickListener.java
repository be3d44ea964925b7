package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;

import filters.medication.MedicationTask;
import pe.garlania.OrderTaskViewModel;

public final class PrnIntermediateItemClickListener implements View.OnClickListener {
    public final PrnIntermediateFragment fragment;

    public PrnIntermediateItemClickListener(PrnIntermediateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry a MedicationTask as its tag; any other tag throws
        // ClassCastException.
        MedicationTask task = (MedicationTask) v.getTag();
        fragment.activity.showLoading();
        OrderTaskViewModel orderTaskModel = fragment.viewModel;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        orderTaskModel.liveTasks.removeObservers(viewLifecycleOwner);
        // Tasks are cleared before enqueueing, so the new fetch starts from an empty task list.
        orderTaskModel.tasks.clear();
        // A fresh live data replaces the one whose observers were removed above, before the
        // requests go out: the worker posts the result to the one it finds
        (orderTaskModel.liveTasks = new pe.lifecycle.LiveData2<>()).observe(fragment.getViewLifecycleOwner(),
                new PrnIntermediateResultConsumer(fragment, task));
        orderTaskModel.enqueueFetches(task.getPatientId());
        orderTaskModel.runPendingFetches();

    }
}
