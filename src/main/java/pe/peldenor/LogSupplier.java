package pe.peldenor;

import java.util.List;

/**
 * M is bounded by App Center's Model, so both methods return that type or a subtype.
 */
public interface LogSupplier<M extends com.microsoft.appcenter.ingestion.models.Model> {
    M newItem();

    List<M> takeBatch(int i);
}
