package filters.entries;

import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;

import filters.model.LogEntry;

/** The crash log that filters.factories.FirstFactory creates (App Center's ErrorAttachmentLog). */
public class FirstEntry extends ErrorAttachmentLog implements LogEntry {
}
