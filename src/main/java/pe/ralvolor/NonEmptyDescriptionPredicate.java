/*
 * Passes rules whose narrative text is null or empty, as TextUtils.isEmpty decides, and fails any
 * rule that already has text.
 */
package pe.ralvolor;

import android.text.TextUtils;

import pe.synevia.QuestionRule;

public final class NonEmptyDescriptionPredicate implements com.annimon.stream.function.Predicate<QuestionRule> {

    public static final NonEmptyDescriptionPredicate INSTANCE = new NonEmptyDescriptionPredicate();


    @Override
    public boolean test(QuestionRule it) {
        return TextUtils.isEmpty(it.getNarrativeText());
    }
}
