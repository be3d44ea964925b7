/*
 * Handles the save tap on the follow-up tab. It first allows a pending save on the fragment. If
 * the view model reports a progress note signature requirement, it opens a signature confirmation
 * dialog. Otherwise it posts documentation at once, and the cached linked responses decide whether
 * that is a pain level follow-up or plain follow-up documentation.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import java.util.Map;

import filters.dialogs.ConfirmationDialog;
import app.documentation.QuestionResponse;
import filters.signature.SignatureRequest;

public final class FollowupClickListener implements View.OnClickListener {
    public final MedPassFollowupTabFragment fragment;

    public FollowupClickListener(MedPassFollowupTabFragment medPassFollowupTabFragment) {
        this.fragment = medPassFollowupTabFragment;
    }

    @Override
    public final void onClick(View view) {
        MedPassFollowupTabFragment medPassFollowupTabFragment = this.fragment;
        // Set before any branch, so the fragment sees the save as allowed whichever path runs
        // below.
        medPassFollowupTabFragment.pendingSaveAllowed = true;
        SignatureRequest.SignatureRequirement signatureRequirement = medPassFollowupTabFragment.medPassViewModel.getProgressNoteType();
        if (signatureRequirement != null) {
            // The dialog gets a refresh task bound to the same fragment. The dialog object itself
            // is not kept here.
            new ConfirmationDialog(medPassFollowupTabFragment.activity, medPassFollowupTabFragment, signatureRequirement, new FollowupTabRefreshTask(medPassFollowupTabFragment));
        } else {
            Map<String, QuestionResponse> map = medPassFollowupTabFragment.medPassViewModel.cachedLinks;
            // A null map and an empty map are treated alike, and both lead to plain follow-up
            // documentation.
            if (map == null || map.isEmpty()) {
                medPassFollowupTabFragment.postFollowupDocumentation();
            } else {
                medPassFollowupTabFragment.postPainLevelFollowup();
            }
        }
    }
}
