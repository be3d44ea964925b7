/*
 * Supplies new FirstEntry log entries through one shared instance of this BaseLogSource subclass.
 */
package filters.factories;

import filters.entries.FirstEntry;
import filters.model.LogEntry;
import pe.peldenor.BaseLogSource;

public class FirstFactory extends BaseLogSource {
    public static final FirstFactory INSTANCE = new FirstFactory();
    @Override public LogEntry createEntry() { return new FirstEntry();  }
}
