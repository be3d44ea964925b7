/*
 * Final unchecked exception created either without a message or with a given one.
 */
package pe.ixtafen;

public final class PlaceholderException extends RuntimeException {
    public PlaceholderException() {
    }

    public PlaceholderException(String message) {
        super(message);
    }
}
