/*
 * An empty final class with no members or behavior.
 */
package pe.brisarex;

public final class Placeholder {
}
