/*
 * Click handler that calls the fragment's openCalsaTia with the captured resident and then, if a
 * tracker was supplied, calls its track.
 */
package pe.solrovan;

import android.view.View;

import com.norsatix.ceandroid.ui.CEBaseFragment;

import pe.w5.AnalyticsEvent;
import pe.selritix.Resident;

public final class TrackingClickListener implements View.OnClickListener {
    public final CEBaseFragment fragment;
    public final Resident resident;
    public final AnalyticsEvent tracker;

    public TrackingClickListener(CEBaseFragment fragment, Resident resident, AnalyticsEvent tracker) {
        this.fragment = fragment;
        this.resident = resident;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(View view) {
        CEBaseFragment fragment = this.fragment;
        Resident resident = this.resident;
        AnalyticsEvent tracker = this.tracker;
        fragment.openCalsaTia(resident);
        // A null tracker skips only the tracking; openCalsaTia has already run by this point.
        if (tracker != null) {
            tracker.track();
        }
    }
}
