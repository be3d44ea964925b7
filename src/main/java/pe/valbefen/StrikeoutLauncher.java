/*
 * Runnable that handles a strikeout reasons response for a service documentation fragment. It
 * first hides the activity's loading state. On success it opens
 * DocumentationStrikeoutReasonsFragment in a CEContainerActivity for a result, passing the
 * fragment's view model and the returned reasons. On failure it hides the fragment's own loading
 * indicator and lets handleStatus deal with the response.
 */
package pe.valbefen;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.documentation.DocumentationStrikeoutReasonsFragment;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.ArrayList;

import filters.api.StrikeoutReasons.StrikeoutReasonsRequest;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.garlavio.FragmentArgs;
import filters.helpers.StringUtils;

public final class StrikeoutLauncher implements Runnable {
    public final ServiceDocumentationFragment fragment;
    public final StrikeoutReasonsRequest.StrikeoutReasonsResponse result;

    @Override
    public final void run() {
        ServiceDocumentationFragment fragment = this.fragment;
        StrikeoutReasonsRequest.StrikeoutReasonsResponse response = this.result;
        fragment.activity.hideLoading();
        if (response.isSuccess()) {
            Intent intent = new Intent(fragment.getActivity(), CEContainerActivity.class);
            // The extras go into the bundle returned by putFragmentClass, which putArgsInIntent
            // then attaches to the intent together with the fragment class.
            Bundle bundle = StringUtils.putFragmentClass(intent, "extra_fragment_class", DocumentationStrikeoutReasonsFragment.class);
            bundle.putSerializable(StringIds.EXTRA_ANSWERED_ITEM, fragment.viewModel);
            // The reasons are copied into a new ArrayList, so the bundle gets a serializable list
            // separate from response.data.
            bundle.putSerializable(StringIds.STRIKEOUT_REASONS, new ArrayList(new ArrayList(response.data)));
            FragmentArgs.putArgsInIntent(intent, bundle);
            // The request code identifies this launch when the result comes back to the fragment.
            fragment.startActivityForResult(intent, GeneratedIds.STRIKEOUT_REASONS_REQUEST.intValue());
        } else {
            fragment.binding.loadingIndicator.hide();
            fragment.handleStatus(response);
        }
    }

    public StrikeoutLauncher(ServiceDocumentationFragment fragment, StrikeoutReasonsRequest.StrikeoutReasonsResponse response) {
        this.fragment = fragment;
        this.result = response;
    }
}
