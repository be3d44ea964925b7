/*
 * Consumer that, given an administration history entry, opens the review-documented screen inside
 * CEContainerActivity. It names MedPassReviewDocumentedFragment as the fragment class in the
 * intent and adds the resident record, the fragment's current medication task and the history
 * entry as serializable arguments. It then starts the activity for a result under the follow-up
 * request code.
 */
package filters.medpass;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

import pe.solrovan.StringIds;
import pe.solrovan.GeneratedIds;
import filters.medication.OrderAdministrationHistory;
import filters.medication.MedicationTask;
import pe.selritix.Resident;
import pe.garlavio.FragmentArgs;
import filters.helpers.StringUtils;

public final class ReviewDocumentedLauncher implements com.annimon.stream.function.Consumer {
    public final MedPassFollowupTabFragment fragment;

    public ReviewDocumentedLauncher(MedPassFollowupTabFragment medPassFollowupTabFragment) {
        this.fragment = medPassFollowupTabFragment;
    }

    @Override
    public final void accept(Object obj) {
        MedPassFollowupTabFragment fragment = this.fragment;
        OrderAdministrationHistory history = (OrderAdministrationHistory) obj;
        Intent intent = new Intent(fragment.getActivity(), CEContainerActivity.class);
        Bundle bundle = StringUtils.putFragmentClass(intent, "extra_fragment_class", MedPassReviewDocumentedFragment.class);
        Resident resident = fragment.medPassViewModel.createWorkflowRecord();
        bundle.putSerializable(StringIds.EXTRA_RESIDENT, resident);
        // FollowupTabDataConsumer assigns this field from the first task it receives.
        MedicationTask orderTask = fragment.medicationTask;
        bundle.putSerializable(StringIds.EXTRA_TASK, orderTask);
        bundle.putSerializable(StringIds.EXTRA_ADMINISTRATION_HISTORY, history);
        FragmentArgs.putArgsInIntent(intent, bundle);
        // The result returns to this fragment's onActivityResult under the follow-up request code.
        fragment.startActivityForResult(intent, GeneratedIds.FOLLOWUP_REQUEST.intValue());
    }
}
