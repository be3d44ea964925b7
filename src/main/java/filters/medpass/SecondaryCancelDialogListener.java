/*
 * Dialog button handler for the secondary med pass screen. It calls hideKeyboard on the fragment
 * first and then the activity's onBackPressed, reaching both through the fragment's CEBaseFragment
 * type.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;

public final class SecondaryCancelDialogListener implements DialogInterface.OnClickListener {
    public final MedPassSecondaryFragment fragment;

    public SecondaryCancelDialogListener(MedPassSecondaryFragment medPassSecondaryFragment) {
        this.fragment = medPassSecondaryFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CEBaseFragment fragment = this.fragment;
        fragment.hideKeyboard();
        fragment.activity.onBackPressed();
    }
}
