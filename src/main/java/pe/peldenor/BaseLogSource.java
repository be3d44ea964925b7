/*
 * A base for log sources: getEntries ignores its argument and returns the immutable empty list,
 * and subclasses supply createEntry.
 */
package pe.peldenor;

import java.util.Collection;
import java.util.Collections;

public abstract class BaseLogSource implements LogSource {
    @Override
    public Collection<com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog> getEntries(com.microsoft.appcenter.ingestion.models.Log entry) {
        return Collections.emptyList();
    }
}
