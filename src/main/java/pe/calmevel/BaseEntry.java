/*
 * Empty abstract base type that declares no fields or methods.
 */
package pe.calmevel;

public abstract class BaseEntry {


}
