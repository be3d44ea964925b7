/*
 * Runnable that chooses the follow-up tab's next post from the view model's cachedLinks. When the
 * map holds any question responses it posts the pain-level follow-up; when the map is null or
 * empty it posts the follow-up documentation.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import java.util.Map;

import app.documentation.QuestionResponse;

public final class FollowupTabRefreshTask implements Runnable {
    public final MedPassFollowupTabFragment fragment;

    public FollowupTabRefreshTask(MedPassFollowupTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Map<String, QuestionResponse> questionResponses = fragment.medPassViewModel.cachedLinks;

        if (questionResponses != null && !questionResponses.isEmpty()) {
            fragment.postPainLevelFollowup();
        } else {
            fragment.postFollowupDocumentation();
        }

    }
}
