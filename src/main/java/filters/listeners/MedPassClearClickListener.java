/*
 * Handles a tap on the card's clear button. It enables the reason-code layout only while the
 * button is checked, resets the supplementary answer and posts the task key for removal from the
 * error list. If a button listener is set, it then asks the fragment to confirm a CLEAR answer
 * with the checked state.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

import filters.medication.MedicationTask;

public final class MedPassClearClickListener implements View.OnClickListener {
    public final MedPassCardView card;

    public MedPassClearClickListener(MedPassCardView medPassCardView) {
        this.card = medPassCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MedPassCardView medPassCardView = this.card;
        medPassCardView.reasonCodeLayout.setEnabled(medPassCardView.clearButton.isChecked());
        medPassCardView.resetSupplementaryAnswer();
        // A new answer takes the order's refused save off the list of errors
        medPassCardView.filterRemovalLiveData.setValue(medPassCardView.orderTask.getTaskKey());
        if (medPassCardView.onButtonClickedListener != null) {
            // Unlike the yes and no listeners, this copies the card's administration onto the task
            // before confirming.
            medPassCardView.orderTask.setTaskResult(medPassCardView.orderAdministration);
            ((MedPassAbstractFragment) medPassCardView.onButtonClickedListener).confirmAdministration(MedicationTask.PromptAnswer.CLEAR, medPassCardView.orderTask, Boolean.valueOf(medPassCardView.clearButton.isChecked()));
        }
    }
}
