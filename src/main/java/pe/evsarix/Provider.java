package pe.evsarix;

/**
 * Implemented by classes that can provide a value of some type.
 *
 * @param <T> the type of object that this provider can provide.
 */
public interface Provider<T> {
    /**
     * Obtains a <code>T</code> value.
     *
     * @return <code>T</code> the value provided by this provider instance.
     */
    T get();
}
