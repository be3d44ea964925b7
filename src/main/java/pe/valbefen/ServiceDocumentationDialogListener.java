/*
 * Dialog button handler that abandons the service documentation: it clears the fragment's
 * unsaved-changes flag and then navigates back.
 */
package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

public final class ServiceDocumentationDialogListener implements DialogInterface.OnClickListener {
    public final ServiceDocumentationFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag is cleared before onBackPressed so the back step sees no unsaved changes.
        fragment.hasUnsavedChanges = false;
        fragment.activity.onBackPressed();
    }

    public ServiceDocumentationDialogListener(ServiceDocumentationFragment fragment) {
        this.fragment = fragment;
    }
}
