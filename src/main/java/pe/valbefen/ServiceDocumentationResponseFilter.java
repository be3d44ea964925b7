package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import app.documentation.QuestionResponse;

/**
 * Predicate that keeps responses the fragment reports as standard responses.
 */
public final class ServiceDocumentationResponseFilter implements pe.l3.i {
    public final ServiceDocumentationFragment fragment;

    @Override
    public final boolean test(Object response) {
        return fragment.isStandardResponse((QuestionResponse) response);
    }

    public ServiceDocumentationResponseFilter(ServiceDocumentationFragment fragment) {
        this.fragment = fragment;
    }
}
