/*
 * One-method interface for any object that can report an int count when asked.
 */
package filters.listeners;

public interface IntValueSupplier {
    int getCount();
}
