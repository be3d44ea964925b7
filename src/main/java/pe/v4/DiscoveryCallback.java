package pe.v4;

import android.util.Log;

import java.util.Objects;

import pe.vellerix.AuthStateStore;

/**
 * Receives the discovery document. On success it replaces the whole session state with a fresh one
 * built from the document; on failure it notifies the callback.
 */
public final class DiscoveryCallback implements pe.ja.h.b {
    public final AuthSessionManager owner;
    public final AuthSessionManager.AuthCallback callback;
    
    public DiscoveryCallback(final AuthSessionManager owner, final AuthSessionManager.AuthCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    public final void a(final pe.ja.h config, final pe.ja.d cause) {
        final AuthSessionManager owner = this.owner;
        final AuthSessionManager.AuthCallback callback = this.callback;
        Objects.requireNonNull(owner);
        if (config == null) {
            Log.d(AuthSessionManager.TAG, "Exception caught while fetching discovery doc", cause);
            AuthException ex;
            // A null config with no cause still yields an AuthException, so onFailure never
            // receives null.
            if (cause != null) {
                ex = new AuthException(cause);
            }
            else {
                ex = new AuthException(pe.ja.d.b.c);
            }
            callback.onFailure(ex);
        }
        else {
            final AuthStateManager sessionStore = owner.sessionStore;
            final pe.ja.c state = new pe.ja.c(config);
            final AuthStateStore storage = sessionStore.storage;
            // Storage is written first, then memory. Any previous state is discarded here, not
            // merged.
            if (storage != null) {
                storage.setAuthState(state);
            }
            sessionStore.authState.set(state);
            callback.onConfigured();
        }
    }
}
