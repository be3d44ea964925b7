/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package pe.ixtafen;

public class ExceptionWrapper extends RuntimeException {
}
