/*
 * Forwards a tap to the card's barcode-tap listener with the card's task and the note string given
 * at construction. When no listener is set, the tap is ignored.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

public final class MedPassNoteClickListener implements View.OnClickListener {
    public final MedPassCardView card;
    public final String note;

    public MedPassNoteClickListener(MedPassCardView medPassCardView, String str) {
        this.card = medPassCardView;
        this.note = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MedPassCardView medPassCardView = this.card;
        MedPassCardView.OnBarcodeTappedListener listener = medPassCardView.onBarcodeTappedListener;
        if (listener != null) {
            listener.onBarcodeTapped(medPassCardView.orderTask, this.note);
        }
    }
}
