/*
 * Handles actions from follow-up cards by switching on the ordinal of the card's check state.
 * Ordinal 0 opens a secondary screen for the task. Ordinal 1 clears the view model's cached link
 * map and selected record. Ordinal 2 starts an administration history request for the resident's
 * current shift. Any other ordinal does nothing.
 */
package filters.medpass;

import android.os.Bundle;

import pe.solrovan.StringIds;
import pe.meldeto.FollowupCardAdapter;
import pe.garlavio.FragmentArgs;
import filters.medication.MedicationTask;
import pe.prirevex.OrderQueries;
import pe.torvoza.ResidentManager;
import pe.valsarex.AssignmentState;
import pe.garlania.MedPassViewModel;

import com.norsatix.ceandroid.ui.medpass.FollowupSecondaryFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;
import com.norsatix.ceandroid.ui.uicomponent.FollowupCardView;

import java.util.Objects;

public final class FollowupCardActionHandler implements FollowupCardAdapter.FollowupListener {
    public final MedPassFollowupTabFragment fragment;

    public FollowupCardActionHandler(MedPassFollowupTabFragment medPassFollowupTabFragment) {
        this.fragment = medPassFollowupTabFragment;
    }

    @Override
    public final void handleAction(MedicationTask followupTask, FollowupCardView.CheckState checkState) {
        MedPassFollowupTabFragment medPassFollowupTabFragment = this.fragment;
        Objects.requireNonNull(medPassFollowupTabFragment);
        // Dispatch goes by ordinal, not by constant name, so reordering the CheckState enum
        // changes which branch each state takes.
        int ordinal = checkState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Shows loading before the follow-up (administration history) query starts.
                    medPassFollowupTabFragment.activity.showLoading();
                    // Facility and shift both come from the resident manager's shared filter
                    // state, read once into a local so they come from the same state object.
                    AssignmentState assignmentState = ResidentManager.INSTANCE.filterState;
                    OrderQueries.OrderQueryBuilder builder = new OrderQueries.OrderQueryBuilder();
                    Integer facilityId = assignmentState.visit.getFacId();
                    builder.params.facilityId = facilityId;
                    // The patient id is read from a workflow record that the view model creates on
                    // this call.
                    Integer residentId = medPassFollowupTabFragment.medPassViewModel.createWorkflowRecord().getPatientId();
                    OrderQueries.OrderQueryBuilder.OrderQueryParams params = builder.params;
                    params.patientId = residentId;
                    params.shiftId = assignmentState.assignment.getShiftId();
                    // The request is attached to the owner's activeId and then executed; the
                    // method returns without waiting for a result.
                    new OrderQueries.AdministrationHistoriesRequest(params).attachTo(medPassFollowupTabFragment.getOwner().activeId).execute();
                    return;
                }
                return;
            }
            // Both the cached link map and the selected record LiveData are set to null; the task
            // argument is not used in this branch.
            MedPassViewModel medPassViewModel = medPassFollowupTabFragment.medPassViewModel;
            medPassViewModel.cachedLinkMap = null;
            medPassViewModel.selectedRecordLiveData.setValue(null);
            return;
        }
        // Ordinal 0 opens the secondary screen. The task travels as a Serializable under
        // StringIds.ARG_TASK.
        FollowupSecondaryFragment followupSecondaryFragment = new FollowupSecondaryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringIds.ARG_TASK, followupTask);
        FragmentArgs.putArgsInFragment(followupSecondaryFragment, bundle);
        medPassFollowupTabFragment.activity.showFragment(followupSecondaryFragment);
    }
}
