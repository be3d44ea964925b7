package pe.peldenor;

import com.microsoft.appcenter.ingestion.models.StartServiceLog;

/**
 * Creates StartServiceLog entries, and related entries stay empty through BaseLogSource.
 */
public class StandardLogSource extends BaseLogSource {
    @Override
    public com.microsoft.appcenter.ingestion.models.Log createEntry() {
        return new StartServiceLog();
    }
}
