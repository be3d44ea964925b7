/*
 * Dialog button handler that leaves the med pass screen by calling the hosting activity's
 * onBackPressed; the dialog and the button index are ignored.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

public final class MedPassCancelDialogListener
  implements DialogInterface.OnClickListener
{
  public final MedPassFragment fragment;
  
  public MedPassCancelDialogListener(MedPassFragment paramMedPassFragment)
  {
    fragment = paramMedPassFragment;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    fragment.activity.onBackPressed();
  }
}
