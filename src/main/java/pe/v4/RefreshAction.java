package pe.v4;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.NoClientAuthentication;

import pe.almetro.LoginViewHolder;

/**
 * Refreshes tokens once configuration exists. If the current tokens are still valid it reports
 * them; otherwise it queues the callback and issues a single refresh_token grant.
 */
public class RefreshAction implements AuthSessionManager.AuthCallback {
    public final AuthSessionManager owner;
    public final LoginViewHolder callback;
    
    public RefreshAction(final AuthSessionManager owner, final LoginViewHolder callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public void onConfigured() {
        final AuthSessionManager owner = this.owner;
        final LoginViewHolder callback = this.callback;
        final AuthState authState = owner.sessionStore.getAuthState();
        final AuthorizationService authService = owner.authService;
        // noRetry true makes RefreshCallback skip batch SSO after a successful refresh.
        final RefreshCallback refreshCallback = new RefreshCallback(owner, authState, callback, true);
        Objects.requireNonNull(authState);
        final NoClientAuthentication clientAuth = NoClientAuthentication.INSTANCE;
        final Map<String, String> emptyMap = Collections.emptyMap();
        // AuthState refreshes when forced, when no access token exists, or within a minute of
        // expiry; otherwise it reports the current tokens. Without a refresh token the callback gets
        // an error instead of an exception being thrown. Callers arriving while a refresh_token grant
        // is pending are queued on it and start no request of their own.
        authState.performActionWithFreshTokens(authService, clientAuth, emptyMap, refreshCallback);
    }
    
    @Override
    public void onFailure(final AuthException ex) {
        this.callback.viewModel.onRefreshFailed();
    }
}
