/*
 * ClassCastException subtype whose only constructor requires a detail message.
 */
package pe.ixtafen;

public class TypeCastException extends ClassCastException {
    public TypeCastException(String message) {
        super(message);
    }
}
