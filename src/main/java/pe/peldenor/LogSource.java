package pe.peldenor;

import java.util.Collection;

/**
 * One source creates entries for one log type and lists entries linked to one entry.
 */
public interface LogSource {
    pe.l4.d createEntry();

    Collection<pe.n4.b> getEntries(pe.l4.d log);
}
