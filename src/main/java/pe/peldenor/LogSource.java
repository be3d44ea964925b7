/*
 * Pairs a factory for new log entries with a lookup from a log to common-schema logs.
 */
package pe.peldenor;

import java.util.Collection;

public interface LogSource {
    com.microsoft.appcenter.ingestion.models.Log createEntry();

    Collection<com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog> getEntries(com.microsoft.appcenter.ingestion.models.Log log);
}
