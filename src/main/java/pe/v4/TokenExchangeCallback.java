/*
 * Handles the token endpoint's answer to an authorization code exchange and turns it into a login
 * result for the receiver's callback. When storeState is true, the shared session state is
 * updated, saved, and keeps its ID token as the token hint. Otherwise a separate AuthState is
 * built from the authorization response and the token result, and the session is left untouched.
 * promptLogin then follows the outcome, so a failed exchange forces a login prompt on the next
 * request.
 */
package pe.v4;

import java.util.Objects;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

import pe.vellerix.AuthStateStore;

public final class TokenExchangeCallback implements AuthorizationService.TokenResponseCallback {
    public final AuthSessionManager.SsoReceiver owner;
    public final boolean storeState;
    public final AuthorizationResponse authConfig;
    
    public TokenExchangeCallback(final AuthSessionManager.SsoReceiver owner, final boolean store, final AuthorizationResponse authConfig) {
        this.owner = owner;
        this.storeState = store;
        this.authConfig = authConfig;
    }
    
    @Override
    public final void onTokenRequestCompleted(final TokenResponse resp, AuthorizationException ex) {
        final AuthSessionManager.SsoReceiver owner = this.owner;
        final boolean store = this.storeState;
        final AuthorizationResponse config = this.authConfig;
        Objects.requireNonNull(owner);
        AuthState state = null;
        if (store) {
            final AuthStateManager sessionStore = owner.sessionManager.sessionStore;
            final AuthState currAuthState = sessionStore.getAuthState();
            // Merges the new tokens or the error into the existing state, which keeps its
            // configuration.
            currAuthState.update(resp, ex);
            final AuthStateStore storage = sessionStore.storage;
            if (storage != null) {
                storage.setAuthState(currAuthState);
            }
            sessionStore.authState.set(currAuthState);
            if (currAuthState.getIdToken() != null) {
                // The hint changes only when an ID token is present, so a response without one
                // leaves the previous hint in place.
                sessionStore.tokenHint.set(currAuthState.getIdToken());
            }
            state = owner.sessionManager.sessionStore.getAuthState();
        }
        else {
            state = new AuthState(config, resp, ex);
        }
        // Authorized when there is no error and at least one token is present
        boolean authorized = false;
        Label_0102: {
            // Any recorded error makes the result unauthorized, even if the access or ID token is
            // non-null.
            if (state.getAuthorizationException() == null) {
                if (state.getAccessToken() != null) {
                    authorized = true;
                    break Label_0102;
                }
                if (state.getIdToken() != null) {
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
            owner.ssoCallback.onLoginResult(state.getAccessToken(), state.getIdToken(), null);
        }
        else {
            if (store) {
                owner.sessionManager.sessionStore.promptLogin.set(true);
            }
            // The result can be unauthorized with no exception when the response carried no token;
            // the caller then still receives a token-request error with a fixed message.
            if (ex == null) {
                ex = AuthorizationException.fromOAuthTemplate(AuthorizationException.TokenRequestErrors.OTHER, "Error Exchanging Auth Code for Token", null, null);
            }
            owner.ssoCallback.onLoginResult(null, null, new AuthException(ex));
        }
    }
}
