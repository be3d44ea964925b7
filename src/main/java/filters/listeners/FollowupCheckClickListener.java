/*
 * Reports the card's task to the follow-up handler as CHECKED or UNCHECKED, according to the
 * clicked button's checked state. The view must be a MaterialButton and the listener a
 * FollowupCardActionHandler, because both are cast.
 */
package filters.listeners;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.norsatix.ceandroid.ui.uicomponent.FollowupCardView;

import pe.meldeto.FollowupCardAdapter;
import filters.medpass.FollowupCardActionHandler;
import filters.medication.MedicationTask;

public final class FollowupCheckClickListener implements View.OnClickListener {
    public final FollowupCardView card;
    public final FollowupCardAdapter.FollowupListener listener;

    public FollowupCheckClickListener(FollowupCardView followupCardView, FollowupCardAdapter.FollowupListener followupListener) {
        this.card = followupCardView;
        this.listener = followupListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialButton button = (MaterialButton) view;
        MedicationTask task = this.card.orderTask;
        FollowupCardView.CheckState state = button.isChecked() ? FollowupCardView.CheckState.CHECKED : FollowupCardView.CheckState.UNCHECKED;
        ((FollowupCardActionHandler) this.listener).handleAction(task, state);
    }
}
