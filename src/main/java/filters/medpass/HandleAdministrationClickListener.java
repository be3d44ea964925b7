/*
 * Dialog button listener that carries a prompt answer and a medication task, and on a click passes
 * both to the fragment's handleAdministrationResult.
 */
package filters.medpass;

import android.content.DialogInterface;

import filters.medication.MedicationTask;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

public final class HandleAdministrationClickListener implements DialogInterface.OnClickListener {
    public final MedPassAbstractFragment fragment;
    public final MedicationTask.PromptAnswer answer;
    public final MedicationTask task;

    public HandleAdministrationClickListener(MedPassAbstractFragment medPassAbstractFragment, MedicationTask.PromptAnswer promptAnswer, MedicationTask medicationTask) {
        this.fragment = medPassAbstractFragment;
        this.answer = promptAnswer;
        this.task = medicationTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and the which argument are ignored, so any button wired to this listener
        // reports Boolean.TRUE as the third argument.
        this.fragment.handleAdministrationResult(this.answer, this.task, Boolean.TRUE);
    }
}
