/*
 * Exposes a static attach method that accepts a StateListener.
 */
package pe.dalnodex;

public final class Listeners {
    public static void attach(StateListener stateListener) {
    }
}
