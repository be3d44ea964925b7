/*
 * Dialog listener that, whichever button is pressed, sets the med pass view model's
 * pendingLiveData to the pendingByKey value that same view model holds.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import pe.garlania.MedPassViewModel;

public final class MedPassDialogClickListener implements DialogInterface.OnClickListener {
    public final MedPassAbstractFragment fragment;

    public MedPassDialogClickListener(MedPassAbstractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MedPassViewModel viewModel = fragment.medPassViewModel;
        viewModel.pendingLiveData.setValue(viewModel.pendingByKey);
    }
}
