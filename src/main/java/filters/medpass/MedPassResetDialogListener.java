/*
 * Dialog button handler that resets the current medication order on the med pass screen: it posts
 * a MedPassDeferredRefresh, clears the shared view model's selection and task list, resets the
 * order and reloads task lists with only that order.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

import java.util.Collections;
import java.util.Objects;

import filters.medication.Task2;
import pe.view.ViewUtils2;
import pe.garlania.OrderTaskViewModel;

public final class MedPassResetDialogListener implements DialogInterface.OnClickListener {
    public final MedPassFragment fragment;

    public MedPassResetDialogListener(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MedPassFragment medPassFragment = this.fragment;
        Objects.requireNonNull(medPassFragment);
        ViewUtils2.post(new MedPassDeferredRefresh(medPassFragment));
        OrderTaskViewModel orderTaskViewModel = medPassFragment.sharedViewModel;
        Task2 medicationTask = medPassFragment.medPassViewModel.currentOrder;
        // With no selected task, MedPassItemsObserver takes its full-list branch on the next list
        // it receives.
        orderTaskViewModel.selectedTask = null;
        medicationTask.reset();
        orderTaskViewModel.tasks.clear();
        // singletonList gives an immutable one-element list, so loadTaskLists receives exactly the
        // reset order.
        orderTaskViewModel.loadTaskLists(Collections.singletonList((pe.bribeno.Task) medicationTask));
    }
}
