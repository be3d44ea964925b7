package pe.peldenor;

import pe.l4.h;

/**
 * Creates h entries, and related entries stay empty through BaseLogSource.
 */
public class StandardLogSource extends BaseLogSource {
    @Override
    public pe.l4.d createEntry() {
        return new h();
    }
}
