package pe.mitevan;

/**
 * An object that can be cancelled.
 */
public interface Cancellable {
    /**
     * Cancel the object.
     */
    void cancel();
}
