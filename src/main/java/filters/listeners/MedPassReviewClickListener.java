/*
 * Handles the review button. With no button listener, nothing happens. With no answer yet, REVIEW
 * is confirmed with a null flag. A NO answer, or a YES answer whose task requires review under the
 * current filter state, is confirmed again with TRUE. Any other answer is ignored.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

import filters.medication.MedicationTask;
import pe.torvoza.ResidentManager;

public final class MedPassReviewClickListener implements View.OnClickListener {
    public final MedPassCardView card;

    public MedPassReviewClickListener(MedPassCardView medPassCardView) {
        this.card = medPassCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.card.onButtonClickedListener == null) {
            return;
        }
        if (this.card.orderTask.getPromptAnswer() == null) {
            ((MedPassAbstractFragment) this.card.onButtonClickedListener).confirmAdministration(MedicationTask.PromptAnswer.REVIEW, this.card.orderTask, null);
            return;
        }
        // For example, YES with requiresReview false returns here, while NO goes on to the
        // confirmation.
        if (this.card.orderTask.getPromptAnswer() != MedicationTask.PromptAnswer.NO && (this.card.orderTask.getPromptAnswer() != MedicationTask.PromptAnswer.YES || !this.card.orderTask.requiresReview(ResidentManager.INSTANCE.filterState))) {
            return;
        }
        ((MedPassAbstractFragment) this.card.onButtonClickedListener).confirmAdministration(this.card.orderTask.getPromptAnswer(), this.card.orderTask, Boolean.TRUE);
    }
}
