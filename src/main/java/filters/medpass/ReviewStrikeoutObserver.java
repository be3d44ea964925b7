/*
 * Handles the strikeout reasons list and always hides loading. When the list has entries, it
 * starts CEContainerActivity for a result, with OrderStrikeoutReasonsFragment as the fragment
 * class and with a snapshot of the review view model and the reasons in the arguments. An empty
 * list only hides loading.
 */
package filters.medpass;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;
import com.norsatix.ceandroid.ui.medpass.OrderStrikeoutReasonsFragment;

import java.util.ArrayList;
import java.util.List;

import pe.garlavio.FragmentArgs;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import filters.helpers.StringUtils;
import pe.garlania.MedPassSnapshot;

public final class ReviewStrikeoutObserver implements androidx.lifecycle.Observer {
    public final MedPassReviewDocumentedFragment reviewFragment;

    public ReviewStrikeoutObserver(MedPassReviewDocumentedFragment reviewFragment) {
        this.reviewFragment = reviewFragment;
    }

    @Override
    public void onChanged(Object o) {
        List strikeoutTypes = (List) o;
        reviewFragment.activity.hideLoading();
        if (!strikeoutTypes.isEmpty()) {
            Intent intent = new Intent(reviewFragment.getActivity(), CEContainerActivity.class);
            Bundle bundle = StringUtils.createFragmentBundle(intent, "extra_fragment_class",
                    OrderStrikeoutReasonsFragment.class);

            MedPassSnapshot snapshot = new MedPassSnapshot(reviewFragment.viewModel);
            bundle.putSerializable(StringIds.EXTRA_STRIKEOUT_TASK, snapshot);

            // The reasons are copied into an ArrayList because putSerializable needs a
            // Serializable value, and the List interface is not one.
            ArrayList strikeoutItems = new ArrayList<>(strikeoutTypes);
            ArrayList layerList = new ArrayList<>(strikeoutItems);
            bundle.putSerializable(StringIds.STRIKEOUT_REASONS, layerList);

            FragmentArgs.putArgsInIntent(intent, bundle);
            // The result comes back to reviewFragment under STRIKEOUT_REQUEST_CODE.
            reviewFragment.startActivityForResult(intent, GeneratedIds.STRIKEOUT_REQUEST_CODE.intValue());
        }
    }
}
