package pe.peldenor;

/**
 * Creates a new entry object on each call and never reuses one.
 */
public class SimpleLogSource extends BaseLogSource {
    @Override
    public pe.l4.d createEntry() {
        return new pe.l4.b();
    }
}
