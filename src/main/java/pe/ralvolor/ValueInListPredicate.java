/*
 * Passes standard responses whose code is contained in the given raw list; collectMatchingLabels
 * uses it with a rule's subject or object range.
 */
package pe.ralvolor;

import java.util.List;

import pe.dorberel.StandardResponse;

public final class ValueInListPredicate implements com.annimon.stream.function.Predicate<StandardResponse> {

    public final List values;


    public ValueInListPredicate(List values) {
        this.values = values;
    }

    @Override
    public boolean test(StandardResponse it) {
        return values.contains(it.getCode());
    }
}
