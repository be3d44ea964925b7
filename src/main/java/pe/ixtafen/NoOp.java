/*
 * Final class with no state that offers one shared instance through INSTANCE.
 */
package pe.ixtafen;

public final class NoOp {
    public static final NoOp INSTANCE = new NoOp();
}
