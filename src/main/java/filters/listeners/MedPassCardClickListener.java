/*
 * Click listener that forwards a tap to the card's order section, so tapping the error area
 * behaves like tapping that section.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

public final class MedPassCardClickListener implements View.OnClickListener {
    public final MedPassCardView cardView;

    public MedPassCardClickListener(MedPassCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        this.cardView.orderAdmSection.performClick();
    }
}
