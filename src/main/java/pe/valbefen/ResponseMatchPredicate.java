package pe.valbefen;

import pe.dorberel.StandardResponse;
import app.documentation.QuestionResponse;

/**
 * Matches the standard response with the same code and description as the given response.
 */
public final class ResponseMatchPredicate implements com.annimon.stream.function.Predicate {
    public final QuestionResponse response;

    public ResponseMatchPredicate(QuestionResponse response) {this.response = response;}

    @Override
    public final boolean test(final Object o) {
        final StandardResponse target = (StandardResponse) o;
        // The code is compared with the option value as text, so a null value matches only the
        // code "null". Both code and description must match.
        return target.getCode().equals(String.valueOf(response.getOptionValue())) && target.getDescription().equals(response.getOptionText());
    }
}
