package pe.evvelor;

import com.annimon.stream.function.Predicate;
import pe.synevia.Details;

/**
 * Accepts pages that are not stored yet or differ from the stored one with the same id.
 */
public final class NewPagePredicate implements Predicate {
    public final PageRepository repository;

    @Override
    public final boolean test(Object
                                      t) {
        Details page = (Details)t;
        // A page with no stored copy under its id is always accepted.
        Details stored = this.repository.pages.get(page.getId());
        if (stored == null) {
            return true;
        } else {
            // An equal stored copy is rejected, so unchanged pages are not rewritten.
            return !stored.equals(page);
        }
    }

    public NewPagePredicate(PageRepository repository) {
        this.repository = repository;
    }
}
