/*
 * Generic one-method callback that receives a single value; CallbackClickListener calls it with
 * null.
 */
package filters.listeners;

public interface ValueCallback<T> {
    void accept(T t);
}
