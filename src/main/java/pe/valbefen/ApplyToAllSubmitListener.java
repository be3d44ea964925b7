/*
 * Dialog button handler for the apply-to-all screen that decides whether a signature must be
 * collected before the selected administrations are applied. When a result code response exists,
 * it turns the fragment's response map into an administration code and compares the visit's
 * order-administration and progress-note signature settings with the password and two-factor
 * values. A match opens a ConfirmationDialog with a signature callback; otherwise the fragment
 * builds its apply actions directly.
 */
package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import filters.model.AuthenticationType;
import filters.dialogs.ConfirmationDialog;
import pe.torvoza.ResidentManager;
import filters.signature.SignatureRequest;
import filters.medication.AdministrationCode;
import pe.taltevo.ResponseType;

public final class ApplyToAllSubmitListener implements DialogInterface.OnClickListener {
   public final ApplyToAllFragment fragment;

   public final void onClick(DialogInterface dialog, int which) {
      ApplyToAllFragment host = this.fragment;
      // Without a result code there is nothing to sign, so control falls through to building the
      // actions.
      if (host.responseValues.get(ResponseType.RESULT_CODE.getKey()) != null) {
         AdministrationCode code = host.viewModel.resultFromMap(host.responseValues);
         String orderAuthType = ResidentManager.INSTANCE.filterState.visit.getOrderAdministrationConfiguration().getSignature();
         AuthenticationType password = AuthenticationType.PASSWORD;
         // a password or two-factor setting asks for a signature before submitting
         SignatureRequest.SignatureRequirement context;
         // Comparisons ignore case, and the order-administration setting is checked first, so it
         // decides the context whenever it asks for a signature.
         if (!password.getValue().equalsIgnoreCase(orderAuthType)) {
            AuthenticationType twoFactor = AuthenticationType.TWO_FACTOR;
            if (!twoFactor.getValue().equalsIgnoreCase(orderAuthType)) {
               String noteAuthType = ResidentManager.INSTANCE.filterState.visit.getClinicalConfiguration().getProgressNote().getSignature();
               // The progress-note setting only counts when the chosen code needs a progress note;
               // for example, a two-factor note setting with a code that needs no note leaves
               // context null.
               if (!password.getValue().equalsIgnoreCase(noteAuthType) && !twoFactor.getValue().equalsIgnoreCase(noteAuthType) || !code.isProgressNoteRequired()) {
                  context = null;
               } else {
                  context = SignatureRequest.SignatureRequirement.PROGRESS_NOTE;
               }
            } else {
               context = SignatureRequest.SignatureRequirement.ORDER_ADMINISTRATION;
            }
         } else {
            context = SignatureRequest.SignatureRequirement.ORDER_ADMINISTRATION;
         }

         // Returning here skips buildApplyActions, leaving any continuation to the dialog and its
         // ApplyToAllSignatureCallback.
         if (context != null) {
            new ConfirmationDialog(host.activity, host, context, new ApplyToAllSignatureCallback(host));
            return;
         }
      }

      host.buildApplyActions();
   }

   public ApplyToAllSubmitListener(ApplyToAllFragment fragment) {
      this.fragment = fragment;
   }
}
