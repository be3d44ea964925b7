/*
 * Receives the result of fetching the server's discovery document. On failure it reports an
 * AuthException; on success it starts a fresh session state from the returned configuration and
 * hands control back to the waiting AuthCallback.
 */
package pe.v4;

import android.util.Log;

import java.util.Objects;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationServiceConfiguration;

import pe.vellerix.AuthStateStore;

public final class DiscoveryCallback implements AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    public final AuthSessionManager owner;
    public final AuthSessionManager.AuthCallback callback;
    
    public DiscoveryCallback(final AuthSessionManager owner, final AuthSessionManager.AuthCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    public final void onFetchConfigurationCompleted(final AuthorizationServiceConfiguration config, final AuthorizationException cause) {
        final AuthSessionManager owner = this.owner;
        final AuthSessionManager.AuthCallback callback = this.callback;
        Objects.requireNonNull(owner);
        if (config == null) {
            Log.d(AuthSessionManager.TAG, "Exception caught while fetching discovery doc", cause);
            AuthException ex;
            // With no cause, PROGRAM_CANCELED_AUTH_FLOW is used, so the callback always receives
            // an exception.
            if (cause != null) {
                ex = new AuthException(cause);
            }
            else {
                ex = new AuthException(AuthorizationException.GeneralErrors.PROGRAM_CANCELED_AUTH_FLOW);
            }
            callback.onFailure(ex);
        }
        else {
            final AuthStateManager sessionStore = owner.sessionStore;
            // The new state replaces any earlier tokens. It is saved before onConfigured runs
            // because AuthRequestStarter reads the configuration back from the session store.
            final AuthState state = new AuthState(config);
            final AuthStateStore storage = sessionStore.storage;
            if (storage != null) {
                storage.setAuthState(state);
            }
            sessionStore.authState.set(state);
            callback.onConfigured();
        }
    }
}
