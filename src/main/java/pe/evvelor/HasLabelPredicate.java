/*
 * Predicate singleton that casts each item to Details and accepts it only when its label is
 * neither null nor empty.
 */
package pe.evvelor;

import android.text.TextUtils;

import com.annimon.stream.function.Predicate;
import pe.synevia.Details;

public final class HasLabelPredicate implements Predicate {
    public static final HasLabelPredicate INSTANCE = new HasLabelPredicate();

    @Override
    public final boolean test(Object t) {
        return !TextUtils.isEmpty(((Details)t).getLabel());
    }
}
