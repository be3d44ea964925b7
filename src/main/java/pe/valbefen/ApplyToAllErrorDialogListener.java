/*
 * Turns a click on any button of the dialog into a back press on the fragment's activity, since
 * the button index is never read.
 */
package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

/**
 * Closes the apply-to-all screen after its error dialog is acknowledged.
 */
public final class ApplyToAllErrorDialogListener implements DialogInterface.OnClickListener {
   /**
    * Kept only to reach its activity when the click arrives, so that activity must still be set
    * then.
    */
   public final ApplyToAllFragment fragment;

   public ApplyToAllErrorDialogListener(ApplyToAllFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      fragment.activity.onBackPressed();
   }
}
