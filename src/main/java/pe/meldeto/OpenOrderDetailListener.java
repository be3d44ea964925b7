/*
 * Click handler that opens MedPassDetailFragment inside CEContainerActivity for a follow-up card.
 * It passes the view model's current order and this listener's task as serializable extras and
 * expects a result under the MED_PASS_DETAIL request code.
 */
package pe.meldeto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassDetailFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import pe.solrovan.StringIds;
import pe.constants.RequestCodes;
import pe.garlavio.FragmentArgs;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import filters.helpers.StringUtils;

public record OpenOrderDetailListener(FollowupCardAdapter adapter, MedicationTask task) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The adapter's itemClickListener must be a MedPassFollowupTabFragment, otherwise this
        // cast throws ClassCastException.
        MedPassFollowupTabFragment fragment = (MedPassFollowupTabFragment) this.adapter.itemClickListener;
        // start med pass detail
        Intent intent = new Intent(fragment.getActivity(), CEContainerActivity.class);
        Bundle bundle = StringUtils.putFragmentClass(intent, "extra_fragment_class", MedPassDetailFragment.class);
        Task2 detailTask = fragment.medPassViewModel.currentOrder;
        bundle.putSerializable(StringIds.EXTRA_ORDER, detailTask);
        bundle.putSerializable(StringIds.EXTRA_TASK, task);
        FragmentArgs.putArgsInIntent(intent, bundle);
        // Starting the activity from the fragment delivers the result to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, RequestCodes.MED_PASS_DETAIL.intValue());
    }
}
