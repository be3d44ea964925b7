/*
 * Two e-signature failure kinds, each paired with an integer code.
 */
package filters.model;

public enum ESignError {
    
    E_SIGN_FAILED(166),
    E_SIGN_MAX_ATTEMPS(167);
    
    private final int code;
    
    ESignError(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return code;
    }
}
