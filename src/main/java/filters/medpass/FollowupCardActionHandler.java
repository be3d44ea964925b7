package filters.medpass;

import android.os.Bundle;

import app.args.FollowupKeys;
import pe.meldeto.FollowupCardAdapter;
import pe.garlavio.FragmentArgs;
import app.model.FollowupTask;
import pe.prirevex.OrderQueries;
import pe.torvoza.LinkRegistry;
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
    public final void onCardAction(FollowupTask followupTask, FollowupCardView.CheckState checkState) {
        MedPassFollowupTabFragment medPassFollowupTabFragment = this.fragment;
        Objects.requireNonNull(medPassFollowupTabFragment);
        // Dispatches on the enum declaration order of CheckState. Reordering its constants changes
        // which branch runs.
        int ordinal = checkState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Shows loading before the follow-up query starts.
                    medPassFollowupTabFragment.activity.showLoading();
                    AssignmentState assignmentState = LinkRegistry.instance.assignmentState;
                    OrderQueries.FollowupBuilder builder = new OrderQueries.FollowupBuilder();
                    Integer facilityId = assignmentState.facility.getFacilityId();
                    // builder.params and the params local below are the same object. All three
                    // query fields are set on it.
                    builder.params.facilityId = facilityId;
                    Integer residentId = medPassFollowupTabFragment.medPassViewModel.createWorkflowRecord().getPatientId();
                    OrderQueries.FollowupBuilder.Params params = builder.params;
                    params.residentId = residentId;
                    params.user = assignmentState.currentUser;
                    new OrderQueries.FollowupQuery(params).attachTo(medPassFollowupTabFragment.getOwner().activeId).execute();
                    // Ordinals above 2 do nothing.
                    return;
                }
                return;
            }
            MedPassViewModel medPassViewModel = medPassFollowupTabFragment.medPassViewModel;
            // Ordinal 1 drops the cached link map and posts a null selection.
            medPassViewModel.cachedLinkMap = null;
            medPassViewModel.selectedRecordLiveData.setValue(null);
            return;
        }
        // Ordinal 0 opens the secondary screen. The task travels as a Serializable under
        // FollowupKeys.TASK.
        FollowupSecondaryFragment followupSecondaryFragment = new FollowupSecondaryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FollowupKeys.TASK, followupTask);
        FragmentArgs.putArgsInFragment(followupSecondaryFragment, bundle);
        medPassFollowupTabFragment.activity.pushFragment(followupSecondaryFragment);
    }
}
