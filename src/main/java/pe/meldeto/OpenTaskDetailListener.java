/*
 * Click handler for a MedPassAdapter task card that records the task on the owning fragment and
 * opens MedPassDetailFragment in CEContainerActivity. The order, the task and the editing flag go
 * in as extras.
 */
package pe.meldeto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassDetailFragment;

import pe.solrovan.StringIds;
import pe.constants.RequestCodes;
import pe.garlavio.FragmentArgs;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import filters.helpers.StringUtils;

public record OpenTaskDetailListener(MedPassAdapter owner, MedicationTask task) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        MedPassAdapter owner = this.owner;
        MedicationTask task = this.task;
        // The adapter's clickListener must be a MedPassAbstractFragment; otherwise this cast
        // throws.
        MedPassAbstractFragment fragment = (MedPassAbstractFragment) owner.clickListener;
        // This is set before the bundle is built because it becomes the order extra when the view
        // model has no current order.
        fragment.selectedOrderTask = task;
        Intent intent = new Intent(fragment.getActivity(), CEContainerActivity.class);
        Bundle bundle = StringUtils.putFragmentClass(intent, "extra_fragment_class", MedPassDetailFragment.class);
        Task2 detailTask = fragment.medPassViewModel.currentOrder;
        bundle.putSerializable(StringIds.EXTRA_ORDER, detailTask == null ? fragment.selectedOrderTask : detailTask);
        bundle.putSerializable(StringIds.EXTRA_TASK, task);

        boolean isEditing = fragment.isEditing;
        // The boolean is boxed and stored as a Serializable under the INITIALIZED key.
        bundle.putSerializable(StringIds.INITIALIZED, isEditing);
        FragmentArgs.putArgsInIntent(intent, bundle);
        fragment.startActivityForResult(intent, RequestCodes.MED_PASS_DETAIL.intValue());
    }
}
