/*
 * Dialog button handler that passes the click to the service documentation fragment's
 * pending-dialog processing.
 */
package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

public final class ServiceCancelListener implements DialogInterface.OnClickListener {
   public final ServiceDocumentationFragment fragment;

   public final void onClick(DialogInterface dialog, int which) {
      this.fragment.processPendingDialogs();
   }

   public ServiceCancelListener(ServiceDocumentationFragment fragment) {
      this.fragment = fragment;
   }
}
