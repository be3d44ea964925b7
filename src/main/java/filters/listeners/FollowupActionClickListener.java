/*
 * Handles the follow-up card's action tap. When the follow-up button is checked, the card's task
 * is reported as CHECKED. Otherwise it is reported as PREVIEW, but only if the card has an admin
 * order. The listener is cast to FollowupCardActionHandler.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.FollowupCardView;

import pe.meldeto.FollowupCardAdapter;
import filters.medpass.FollowupCardActionHandler;
import filters.medication.MedicationTask;

public final class FollowupActionClickListener implements View.OnClickListener {
    public final FollowupCardView card;
    public final FollowupCardAdapter.FollowupListener listener;

    public FollowupActionClickListener(FollowupCardView followupCardView, FollowupCardAdapter.FollowupListener followupListener) {
        this.card = followupCardView;
        this.listener = followupListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FollowupCardView followupCardView = this.card;
        MedicationTask task;
        FollowupCardView.CheckState state;
        if (followupCardView.followupButton.isChecked()) {
            task = followupCardView.orderTask;
            state = FollowupCardView.CheckState.CHECKED;
        } else {
            // With the button unchecked and no admin order there is nothing to preview, so the tap
            // is ignored.
            if (followupCardView.adminOrder == null) {
                return;
            }
            task = followupCardView.orderTask;
            state = FollowupCardView.CheckState.PREVIEW;
        }
        ((FollowupCardActionHandler) this.listener).handleAction(task, state);
    }
}
