/*
 * Opens a resident PRN service documentation screen in view-only mode for the fragment's selected
 * service task.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;

import pe.w5.PageType;
import app.documentation.ServiceDocumentation;
import pe.taltevo.EditMode;
import com.annimon.stream.function.Consumer;
import pe.solrovan.GeneratedIds;

public final class PrnDocumentConsumer implements Consumer {
    /**
     * Holds the PRN fragment, despite the field's name.
     */
    public final CalsaTiaPrnFragment activity;

    public PrnDocumentConsumer(CalsaTiaPrnFragment activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        ServiceDocumentation allDocs = (ServiceDocumentation) o;
        // The launch goes through the fragment with the service documentation request code, so the
        // fragment's own result handler receives the result.
        activity.startActivityForResult(
                ServiceDocumentationFragment.newIntent(
                        activity.getActivity(), activity.selectedServiceTask,
                        allDocs, EditMode.VIEW_ONLY, PageType.ResidentPRN),
                GeneratedIds.SERVICE_DOCUMENTATION_REQUEST.intValue());
    }
}
