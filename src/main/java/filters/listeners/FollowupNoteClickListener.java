/*
 * Forwards a tap to the follow-up card's barcode-tap listener, passing the card's task and the
 * label given at construction. A card with no listener set ignores the tap.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.FollowupCardView;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

public final class FollowupNoteClickListener implements View.OnClickListener {
    public final FollowupCardView card;
    public final String label;

    public FollowupNoteClickListener(FollowupCardView followupCardView, String str) {
        this.card = followupCardView;
        this.label = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FollowupCardView followupCardView = this.card;
        MedPassCardView.OnBarcodeTappedListener listener = followupCardView.barcodeTapListener;
        if (listener != null) {
            listener.onBarcodeTapped(followupCardView.orderTask, this.label);
        }
    }
}
