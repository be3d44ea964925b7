package filters.entries;

import com.microsoft.appcenter.crashes.ingestion.models.ManagedErrorLog;

import filters.model.LogEntry;

/** The crash log that filters.factories.ThirdFactory creates (App Center's ManagedErrorLog). */
public class ThirdEntry extends ManagedErrorLog implements LogEntry {
}
