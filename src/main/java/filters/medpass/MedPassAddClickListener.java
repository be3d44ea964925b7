/*
 * Click listener for the med pass add action. When the view model's getProgressNoteType returns a
 * signature requirement, it builds a ConfirmationDialog with that requirement and a
 * DelayedRefreshRunnable. When it returns null, it sets showDialogs to true and saves the
 * observations straight away.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import filters.dialogs.ConfirmationDialog;
import filters.signature.SignatureRequest;

public final class MedPassAddClickListener implements View.OnClickListener {
    public final MedPassAbstractFragment fragment;

    public MedPassAddClickListener(MedPassAbstractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SignatureRequest.SignatureRequirement sigReq = fragment.medPassViewModel.getProgressNoteType();

        if (sigReq != null) {
            new ConfirmationDialog(fragment.activity, fragment, sigReq,
                    new DelayedRefreshRunnable(fragment));
        } else {
            fragment.medPassViewModel.showDialogs = true;
            fragment.saveObservations();
        }
    }
}
