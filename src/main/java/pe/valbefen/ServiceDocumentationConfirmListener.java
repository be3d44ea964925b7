/*
 * Dialog button listener that asks the fragment's adapter to scroll its scroll view to the item
 * matching the stored response.
 */
package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.Collections;

import app.documentation.QuestionResponse;

/**
 * Scrolls the service documentation list to the given response.
 */
public final class ServiceDocumentationConfirmListener implements DialogInterface.OnClickListener {
    public final ServiceDocumentationFragment fragment;
    public final QuestionResponse response;

    public ServiceDocumentationConfirmListener(ServiceDocumentationFragment fragment,
                                               final QuestionResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onClick(final DialogInterface confirmDialog,
                              final int buttonClicked) {
        // buttonClicked is not checked, so any button scrolls. The single response is wrapped in a
        // one-element list for the matching call.
        fragment.adapter.scrollToMatchingItems(fragment.binding.fabScrollView, Collections.singletonList(response));
    }
}
