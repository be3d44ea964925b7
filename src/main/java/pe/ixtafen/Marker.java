/*
 * Generic interface with no methods; its type parameter R is unconstrained.
 */
package pe.ixtafen;

public interface Marker<R> {
}
