package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import filters.auth.SignatureType;
import filters.dialogs.SignatureDialog;
import filters.session.AppSession;
import filters.signature.SignatureRequest;
import filters.medication.AdministrationCode;
import pe.taltevo.ResponseType;

/**
 * Submits apply-to-all documentation, asking first for a signature when the settings require one.
 */
public final class ApplyToAllSubmitListener implements DialogInterface.OnClickListener {
   public final ApplyToAllFragment fragment;

   public final void onClick(DialogInterface dialog, int which) {
      ApplyToAllFragment host = this.fragment;
      // Without a result code, no signature is asked for and the submit goes straight through.
      if (host.responseValues.get(ResponseType.RESULT_CODE.getKey()) != null) {
         AdministrationCode code = host.viewModel.resultFromMap(host.responseValues);
         String orderAuthType = AppSession.instance.state.settings.getOrderSignatureSettings().getAuthType();
         SignatureType password = SignatureType.PASSWORD;
         // a password or two-factor setting asks for a signature before submitting
         SignatureRequest.SignatureContext context;
         // Order signature settings win: password or two-factor there asks for an order
         // administration signature. Otherwise, the same progress note setting asks for a note
         // signature, but only if the code has a progress note. Matching ignores case.
         if (!password.getValue().equalsIgnoreCase(orderAuthType)) {
            SignatureType twoFactor = SignatureType.TWO_FACTOR;
            if (!twoFactor.getValue().equalsIgnoreCase(orderAuthType)) {
               String noteAuthType = AppSession.instance.state.settings.getProgressNoteSettings().getSignatureSettings().getAuthType();
               if (!password.getValue().equalsIgnoreCase(noteAuthType) && !twoFactor.getValue().equalsIgnoreCase(noteAuthType) || !code.hasProgressNote()) {
                  context = null;
               } else {
                  context = SignatureRequest.SignatureContext.PROGRESS_NOTE;
               }
            } else {
               context = SignatureRequest.SignatureContext.ORDER_ADMINISTRATION;
            }
         } else {
            context = SignatureRequest.SignatureContext.ORDER_ADMINISTRATION;
         }

         if (context != null) {
            // The return skips the direct submit below, and the flow continues through
            // ApplyToAllSignatureCallback.
            new SignatureDialog(host.activity, host, context, new ApplyToAllSignatureCallback(host));
            return;
         }
      }

      host.buildApplyActions();
   }

   public ApplyToAllSubmitListener(ApplyToAllFragment fragment) {
      this.fragment = fragment;
   }
}
