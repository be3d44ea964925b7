/*
 * Predicate matching a StandardResponse whose description equals the captured response's option
 * text; a null description throws NullPointerException.
 */
package pe.taltevo;

import pe.dorberel.StandardResponse;
import app.documentation.QuestionResponse;

public final class RecordValueFilter implements com.annimon.stream.function.Predicate {
    public final QuestionResponse response;

    public RecordValueFilter(QuestionResponse response) {
        this.response = response;
    }

    @Override
    public final boolean test(Object obj) {
        return ((StandardResponse) obj).getDescription().equals(this.response.getOptionText());
    }
}
