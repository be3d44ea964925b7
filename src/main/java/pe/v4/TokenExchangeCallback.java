package pe.v4;

import java.util.Objects;

import pe.ja.v;
import pe.vellerix.AuthStateStore;

/**
 * Handles the result of exchanging an authorization code. It either merges the result into the
 * shared session state or builds a standalone state, then reports exactly one login result to the
 * owner's SSO callback.
 */
public final class TokenExchangeCallback implements pe.ja.g.b {
    public final AuthSessionManager.SsoReceiver owner;
    public final boolean storeState;
    public final pe.ja.f authConfig;
    
    public TokenExchangeCallback(final AuthSessionManager.SsoReceiver owner, final boolean store, final pe.ja.f authConfig) {
        this.owner = owner;
        this.storeState = store;
        this.authConfig = authConfig;
    }
    
    @Override
    public final void a(final v resp, pe.ja.d ex) {
        final AuthSessionManager.SsoReceiver owner = this.owner;
        final boolean store = this.storeState;
        final pe.ja.f config = this.authConfig;
        Objects.requireNonNull(owner);
        pe.ja.c state = null;
        // When storing, the response is applied to the current shared state and written to storage
        // before the in-memory reference, so storage and memory hold the same updated object.
        if (store) {
            final AuthStateManager sessionStore = owner.sessionManager.sessionStore;
            final pe.ja.c currAuthState = sessionStore.getAuthState();
            currAuthState.h(resp, ex);
            final AuthStateStore storage = sessionStore.storage;
            if (storage != null) {
                storage.setAuthState(currAuthState);
            }
            sessionStore.authState.set(currAuthState);
            // tokenHint keeps its previous value when d() is still null after the update.
            if (currAuthState.d() != null) {
                sessionStore.tokenHint.set(currAuthState.d());
            }
            state = owner.sessionManager.sessionStore.getAuthState();
        }
        else {
            state = new pe.ja.c(config, resp, ex);
        }
        // Authorized when there is no error and at least one token is present
        boolean authorized = false;
        Label_0102: {
            // Any recorded error in g makes the result unauthorized, even if a() or d() are
            // non-null.
            if (state.g == null) {
                if (state.a() != null) {
                    authorized = true;
                    break Label_0102;
                }
                if (state.d() != null) {
                    authorized = true;
                    break Label_0102;
                }
            }
            authorized = false;
        }
        if (authorized) {
            if (store) {
                owner.sessionManager.sessionStore.promptLogin.set(false);
            }
            owner.ssoCallback.onLoginResult(state.a(), state.d(), null);
        }
        else {
            // A failed exchange sets promptLogin, so the next authorization request adds the
            // "login" prompt.
            if (store) {
                owner.sessionManager.sessionStore.promptLogin.set(true);
            }
            // A failure without an error object still gets a generic one, so the callback on this
            // path always receives a non-null exception.
            if (ex == null) {
                ex = pe.ja.d.i(pe.ja.d.c.h, "Error Exchanging Auth Code for Token", null, null);
            }
            owner.ssoCallback.onLoginResult(null, null, new AuthException(ex));
        }
    }
}
