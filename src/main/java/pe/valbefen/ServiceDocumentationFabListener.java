/*
 * Carries the service documentation fragment for a linked order administration click listener. It
 * declares no methods of its own.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

public final class ServiceDocumentationFabListener implements FabNestedScrollView.LinkedOrderAdministrationClickedListener {
    public final ServiceDocumentationFragment fragment;

    public ServiceDocumentationFabListener(ServiceDocumentationFragment fragment) {this.fragment = fragment;}
}
