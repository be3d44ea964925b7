/*
 * Runnable that shows the loading indicator of the PRN fragment's activity when run; the activity
 * is read at run time.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;

public final class PrnRefresher implements Runnable
{
    public final PrnIntermediateFragment fragment;
    
    public PrnRefresher(PrnIntermediateFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        this.fragment.activity.showLoading();
    }
}
