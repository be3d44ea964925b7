package pe.norsarix;

/**
 * Callback to get the result of a published task.
 */
public interface Callback<T> {

    /**
     * Receives the result of the task.
     *
     * @param result the published result of the task.
     */
    void accept(T result);
}
