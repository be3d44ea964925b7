/*
 * Consumer that opens a received ServiceDocumentation read-only. It builds the intent through
 * ServiceDocumentationFragment.newIntent with the fragment's selected service task, VIEW_ONLY mode
 * and the ResidentTodo page type, then starts it for a result.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;

import pe.solrovan.GeneratedIds;
import app.documentation.ServiceDocumentation;
import pe.taltevo.EditMode;
import com.annimon.stream.function.Consumer;
import pe.w5.PageType;

public final class TodoDocumentationConsumer
implements Consumer {

    public final CalsaTiaTodoFragment fragment;

    public TodoDocumentationConsumer(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        CalsaTiaTodoFragment fragment = this.fragment;
        ServiceDocumentation serviceDocumentation = (ServiceDocumentation) obj;
        // The request code is GeneratedIds.generatedId14, so the result comes back to the fragment
        // under that value.
        fragment.startActivityForResult(ServiceDocumentationFragment.newIntent(fragment.getActivity(), fragment.selectedServiceTask, serviceDocumentation, EditMode.VIEW_ONLY, PageType.ResidentTodo), GeneratedIds.generatedId14.intValue());
    }
}
