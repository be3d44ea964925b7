/*
 * Supplies new ThirdEntry log entries through one shared instance of this BaseLogSource subclass.
 */
package filters.factories;

import filters.entries.ThirdEntry;
import filters.model.LogEntry;
import pe.peldenor.BaseLogSource;

public class ThirdFactory extends BaseLogSource {
    public static final ThirdFactory INSTANCE = new ThirdFactory();
    @Override public LogEntry createEntry() { return new ThirdEntry();  }
}
