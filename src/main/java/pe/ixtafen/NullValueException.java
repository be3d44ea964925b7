/*
 * NullPointerException subtype that can be thrown with or without a detail message.
 */
package pe.ixtafen;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
