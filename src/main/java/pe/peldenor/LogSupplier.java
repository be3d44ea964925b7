package pe.peldenor;

import java.util.List;

/**
 * M is bounded by pe.l4.g, so both methods return that type or a subtype.
 */
public interface LogSupplier<M extends pe.l4.g> {
    M newItem();

    List<M> takeBatch(int i);
}
