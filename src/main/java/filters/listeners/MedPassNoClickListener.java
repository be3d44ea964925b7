/*
 * Handles a tap on the card's no button. It enables the reason-code layout only while the button
 * is checked, resets the supplementary answer and posts the task key for removal. If a button
 * listener is set, the fragment confirms a NO answer with the button's checked state.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

import filters.medication.MedicationTask;

public final class MedPassNoClickListener implements View.OnClickListener {
    public final MedPassCardView card;

    public MedPassNoClickListener(MedPassCardView medPassCardView) {
        this.card = medPassCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MedPassCardView medPassCardView = this.card;
        medPassCardView.reasonCodeLayout.setEnabled(medPassCardView.noButton.isChecked());
        medPassCardView.resetSupplementaryAnswer();
        // A new answer takes the order's refused save off the list of errors
        medPassCardView.filterRemovalLiveData.setValue(medPassCardView.orderTask.getTaskKey());
        // Without a listener, only the card-level updates above take place and nothing is
        // confirmed.
        if (medPassCardView.onButtonClickedListener != null) {
            ((MedPassAbstractFragment) medPassCardView.onButtonClickedListener).confirmAdministration(MedicationTask.PromptAnswer.NO, medPassCardView.orderTask, Boolean.valueOf(medPassCardView.noButton.isChecked()));
        }
    }
}
