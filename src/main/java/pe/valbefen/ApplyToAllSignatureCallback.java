package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

/**
 * Runs the apply-to-all actions once the signature has been checked.
 */
public final class ApplyToAllSignatureCallback implements Runnable {
   public final ApplyToAllFragment fragment;

   public ApplyToAllSignatureCallback(ApplyToAllFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      fragment.buildApplyActions();
   }
}
