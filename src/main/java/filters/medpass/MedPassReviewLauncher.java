/*
 * Consumer that opens the documented-review screen for one administration history record. It
 * builds an intent for the container activity that names the review fragment class, then fills a
 * bundle with the order, the task, two flags and the record. It attaches the bundle and starts the
 * activity for a result under the med pass review request code.
 */
package filters.medpass;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import filters.helpers.StringUtils;
import filters.medication.OrderAdministrationHistory;
import filters.medication.Task2;
import pe.garlavio.FragmentArgs;

public final class MedPassReviewLauncher implements com.annimon.stream.function.Consumer
{
    public final MedPassAbstractFragment fragment;

    public MedPassReviewLauncher(MedPassAbstractFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o)
    {
        final MedPassAbstractFragment fragment = this.fragment;
        final OrderAdministrationHistory historyItem = (OrderAdministrationHistory) o;
        final Intent intent = new Intent(fragment.getActivity(), CEContainerActivity.class);
        final Bundle arguments = StringUtils.putClassExtra(intent, "extra_fragment_class", MedPassReviewDocumentedFragment.class);
        final Task2 currentOrder = fragment.medPassViewModel.currentOrder;
        // When the view model has no current order, the selected task is sent as both the order
        // and the task.
        final Task2 task = currentOrder == null
                ? fragment.selectedOrderTask
                : currentOrder;
        arguments.putSerializable(StringIds.EXTRA_ORDER, task);
        arguments.putSerializable(StringIds.EXTRA_TASK, fragment.selectedOrderTask);
        arguments.putSerializable(StringIds.EXTRA_HAS_PREVIEW_DATA, Boolean.FALSE);
        // The progress note flag mirrors whether the fragment is in editing mode.
        arguments.putBoolean(StringIds.EXTRA_HAS_PROGRESS_NOTE, fragment.isEditing);
        arguments.putSerializable(StringIds.EXTRA_ADMINISTRATION_HISTORY, historyItem);
        FragmentArgs.putArgsInIntent(intent, arguments);
        // The result comes back to this fragment under the med pass review request code.
        this.fragment.startActivityForResult(intent, GeneratedIds.REQUEST_MED_PASS_REVIEW.intValue());
    }
}
