package pe.vellerix;

import net.openid.appauth.AuthState;

/**
 * Abstraction to store and retrieve an authentication state object.
 */
public interface AuthStateStore {

    /**
     * Both implementations shown return a new empty AuthState rather than null when nothing usable
     * is stored.
     */
    AuthState getAuthState();

    /**
     * A null auth clears the stored state in the preference store.
     */
    void setAuthState(AuthState auth);
}
