/*
 * Predicate that keeps the standard responses enabled for the entry's current mode: alternate-mode
 * entries keep responses with alternate mode enabled, and all other entries keep those with
 * default mode enabled.
 */
package pe.a9;

import pe.taltevo.DocumentationItem;
import pe.dorberel.StandardResponse;

public final class QuestionItemFilter implements com.annimon.stream.function.Predicate {
    public final DocumentationItem viewModel;

    public QuestionItemFilter(DocumentationItem viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean test(Object obj) {
        StandardResponse standardResponse = (StandardResponse) obj;
        return viewModel.entry.isAlternateMode()
                ? standardResponse.isAlternateModeEnabled()
                : standardResponse.isDefaultModeEnabled();
    }
}
