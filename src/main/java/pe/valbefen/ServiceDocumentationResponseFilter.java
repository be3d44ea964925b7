/*
 * Stream predicate bound to one service documentation fragment; it keeps a QuestionResponse only
 * when that fragment's isStandardResponse accepts it, so the fragment alone decides the rule.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import app.documentation.QuestionResponse;

public final class ServiceDocumentationResponseFilter implements com.annimon.stream.function.Predicate {
    public final ServiceDocumentationFragment fragment;

    @Override
    public final boolean test(Object response) {
        return fragment.isStandardResponse((QuestionResponse) response);
    }

    public ServiceDocumentationResponseFilter(ServiceDocumentationFragment fragment) {
        this.fragment = fragment;
    }
}
