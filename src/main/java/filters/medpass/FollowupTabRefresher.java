/*
 * Runnable that, when run, calls the follow-up tab fragment's postPainLevelFollowup, so that call
 * can be handed around as a task.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

public final class FollowupTabRefresher implements Runnable
{
    public final MedPassFollowupTabFragment fragment;
    
    public FollowupTabRefresher(MedPassFollowupTabFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        this.fragment.postPainLevelFollowup();
    }
}
