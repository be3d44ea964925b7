package filters.model;

/** A log the log sources create (App Center's Log). */
public interface LogEntry extends com.microsoft.appcenter.ingestion.models.Log {
}
