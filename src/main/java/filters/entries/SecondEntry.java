package filters.entries;

import com.microsoft.appcenter.crashes.ingestion.models.HandledErrorLog;

import filters.model.LogEntry;

/** The crash log that filters.factories.SecondFactory creates (App Center's HandledErrorLog). */
public class SecondEntry extends HandledErrorLog implements LogEntry {
}
