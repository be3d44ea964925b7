/*
 * Predicate singleton that casts each item to Details and accepts it when the label is neither
 * null nor empty.
 */
package pe.evvelor;

import android.text.TextUtils;

import com.annimon.stream.function.Predicate;
import pe.synevia.Details;

public final class HasNamePredicate implements Predicate {
    public static final HasNamePredicate INSTANCE = new HasNamePredicate();

    @Override
    public final boolean test(Object t) {
        return !TextUtils.isEmpty(((Details)t).getLabel());
    }
}
