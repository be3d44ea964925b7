/*
 * Predicate that passes AnswerOption values whose text is null or empty.
 */
package filters.listeners;

import pe.synevia.AnswerOption;

public final class NonEmptyResidentFilter implements com.annimon.stream.function.Predicate {
    public static final NonEmptyResidentFilter INSTANCE = new NonEmptyResidentFilter();

    @Override
    public final boolean test(Object obj) {
        AnswerOption option = (AnswerOption) obj;
        // Text is not trimmed, so "" passes while " " and "A" do not.
        return option.getText() == null || option.getText().isEmpty();
    }
}
