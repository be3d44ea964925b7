/*
 * Predicate that keeps a StandardResponse only when its code appears in the owner's excludedKeys,
 * which must be non-null.
 */
package pe.taltevo;

import pe.dorberel.StandardResponse;

public final class ExcludedItemFilter implements com.annimon.stream.function.Predicate {
    public final DocumentationViewModel owner;

    public ExcludedItemFilter(DocumentationViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object obj) {
        return this.owner.excludedKeys.contains(((StandardResponse) obj).getCode());
    }
}
