/*
 * Checked exception carrying no extra state; callers must catch or declare it.
 */
package pe.garlania;

public class LoadException extends Exception {
}
