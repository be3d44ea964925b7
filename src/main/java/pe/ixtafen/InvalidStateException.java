/*
 * Final unchecked exception type that declares no members of its own.
 */
package pe.ixtafen;

public final class InvalidStateException extends RuntimeException {
}
