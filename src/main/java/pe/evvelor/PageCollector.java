package pe.evvelor;

import com.annimon.stream.function.Consumer;
import pe.synevia.Details;

/**
 * Stores each accepted page in the repository under its id.
 */
public final class PageCollector implements Consumer {
    public final PageRepository repository;

    @Override
    public final void accept(Object t) {
        Details page = (Details)t;
        // Replaces any page stored under the same id, so the latest accepted version wins.
        this.repository.pages.put(page.getId(), page);
    }

    public PageCollector(PageRepository repository) {
        this.repository = repository;
    }
}
