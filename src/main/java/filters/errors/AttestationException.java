package filters.errors;

/**
 * A SafetyNet attestation that could not be checked, such as a verify call answered with an error.
 */
public class AttestationException extends Exception {
    public AttestationException(String message) {
        super(message);
    }
}
