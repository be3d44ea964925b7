/*
 * A log source that creates entries of one fixed class and keeps getEntries empty.
 */
package pe.peldenor;

public class SimpleLogSource extends BaseLogSource {
    @Override
    public com.microsoft.appcenter.ingestion.models.Log createEntry() {
        return new pe.l4.b();
    }
}
