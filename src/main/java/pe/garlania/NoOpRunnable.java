/*
 * Shared Runnable that does nothing, for calls that require an action.
 */
package pe.garlania;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
