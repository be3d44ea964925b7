/*
 * Wraps a CEBaseActivity in an ActivationTracker whose key, returned by getKey(), is the wrapped
 * activity itself.
 */
package pe.solrovan;

import com.norsatix.ceandroid.ui.CEBaseActivity;
import filters.tracking.ActivationTracker;

public class ActivityProvider extends ActivationTracker{
    public final CEBaseActivity activity;

    public ActivityProvider(CEBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public Object getKey() {
        return activity;
    }
}
