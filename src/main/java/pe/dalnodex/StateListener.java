package pe.dalnodex;

/**
 * Implementers receive onStart2 and onStop2, and no call order is enforced here.
 */
public interface StateListener {
    void onStart2();

    void onStop2();
}
