/*
 * Interface for anything that supplies a value of type T through getValue.
 */
package pe.ixtafen;

public interface ValueProvider<T> {
    T getValue();
}
