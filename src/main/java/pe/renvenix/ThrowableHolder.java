/*
 * Mutable box exposing one Throwable through its public cause field.
 */
package pe.renvenix;

public class ThrowableHolder {

    public Throwable cause;

}
