package pe.peldenor;

import java.util.Collection;
import java.util.Collections;

/**
 * Subclasses only need to create entries, because every entry yields an empty, unmodifiable
 * collection here.
 */
public abstract class BaseLogSource implements LogSource {
    @Override
    public Collection<pe.n4.b> getEntries(pe.l4.d entry) {
        return Collections.emptyList();
    }
}
