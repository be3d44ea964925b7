package filters.listeners;

/**
 * Listener for soft keyboard visibility
 */
public interface VisibilityListener {
    /**
     * Called after a change has been detected in the visibility of the soft keyboard.
     *
     * @param visible true if the keyboard is now visible
     */
    void onVisibilityChanged(boolean visible);
}
