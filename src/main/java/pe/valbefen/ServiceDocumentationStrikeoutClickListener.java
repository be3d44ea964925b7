/*
 * Click handler that starts loading strike-out reasons: it shows the loading indicator, records a
 * timed screen event for the strike-out reasons screen, then executes the reasons request under
 * the owner's activeId context.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import pe.w5.AppDynamicsTracker;
import filters.api.StrikeoutReasons;

public final class ServiceDocumentationStrikeoutClickListener implements View.OnClickListener {
    public final ServiceDocumentationFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.activity.showLoading();
        AppDynamicsTracker.trackScreen(AppDynamicsTracker.TimedEvent.serviceTaskStrikeoutReasons);
        new StrikeoutReasons.StrikeoutReasonsRequest().withContext(fragment.getOwner().activeId).execute();
    }

    public ServiceDocumentationStrikeoutClickListener(ServiceDocumentationFragment fragment) {
        this.fragment = fragment;
    }
}
