/*
 * Supplies new SecondEntry log entries through one shared instance of this BaseLogSource subclass.
 */
package filters.factories;

import filters.entries.SecondEntry;
import filters.model.LogEntry;
import pe.peldenor.BaseLogSource;

public class SecondFactory extends BaseLogSource {
    public static final SecondFactory INSTANCE = new SecondFactory();
    @Override public LogEntry createEntry() { return new SecondEntry();  }
}
