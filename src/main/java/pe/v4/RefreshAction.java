package pe.v4;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import pe.almetro.LoginViewHolder;
import pe.ja.q;
import pe.ja.u;
import pe.o2.ViewUtils2;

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
        final pe.ja.c authState = owner.sessionStore.getAuthState();
        final pe.ja.g authService = owner.authService;
        // noRetry true makes RefreshCallback skip batch SSO after a successful refresh.
        final RefreshCallback refreshCallback = new RefreshCallback(owner, authState, callback, true);
        Objects.requireNonNull(authState);
        final q clientAuth = q.a;
        final Map<String, String> emptyMap = Collections.emptyMap();
        ViewUtils2.checkNotNull(authService, "service cannot be null");
        ViewUtils2.checkNotNull(clientAuth, "client authentication cannot be null");
        ViewUtils2.checkNotNull(emptyMap, "additional params cannot be null");
        ViewUtils2.checkNotNull(refreshCallback, "action cannot be null");
        // a refresh is needed when forced, when no access token exists, or within a minute of expiry
        boolean needsRefresh = true;
        // Example: an expiry b() at now+90s needs no refresh, while now+30s does. With no expiry
        // set, a present a() counts as valid.
        if (!authState.j) {
            if (authState.b() == null) {
                if (authState.a() != null) {
                    needsRefresh = false;
                }
            }
            else if (authState.b() > System.currentTimeMillis() + 60000L) {
                needsRefresh = false;
            }
        }
        if (!needsRefresh) {
            refreshCallback.a(authState.a(), authState.d(), null);
            return;
        }
        // Without a_4 no refresh request can be built, so the callback gets an error instead of an
        // exception being thrown.
        if (authState.a_4 == null) {
            refreshCallback.a(null, null, pe.ja.d.j(pe.ja.d.a.h, new IllegalStateException("No refresh token available and token have expired")));
            return;
        }
        ViewUtils2.checkNotNull(authState.h_3, "pending actions sync object cannot be null");
        // Only the caller that creates the pending list sends a request. Callers arriving while
        // the list exists are added to it and start no request of their own.
        synchronized (authState.h_3) {
            if (authState.i != null) {
                authState.i.add(refreshCallback);
                return;
            }
            final ArrayList<pe.ja.c.a> i = new ArrayList<pe.ja.c.a>();
            authState.i = i;
            i.add(refreshCallback);
        }
        if (authState.a_4 == null) {
            throw new IllegalStateException("No refresh token available for refresh request");
        }
        final pe.ja.f config = authState.d_3;
        if (config == null) {
            throw new IllegalStateException("No authorization configuration available for refresh request");
        }
        final pe.ja.e request = config.b;
        final pe.ja.h serviceConfig = request.b;
        final String clientId = request.c;
        final String s = "refresh_token";
        Objects.requireNonNull(serviceConfig);
        ViewUtils2.checkNotEmpty(clientId, "clientId cannot be null or empty");
        new LinkedHashMap<>();
        ViewUtils2.checkNotEmpty(s, "grantType cannot be null or empty");
        final String i2 = config.b.i;
        String s2 = null;
        String g1 = null;
        if (!TextUtils.isEmpty(i2)) {
            // The scope string is split on runs of spaces, so "openid  profile" gives two entries.
            final String[] split = i2.split(" +");
            String[] array;
            if (split == null) {
                array = new String[0];
            }
            else {
                array = split;
            }
            g1 = ViewUtils2.iterableToString(Arrays.asList(array));
        }
        String refreshToken;
        if ((refreshToken = authState.a_4) != null) {
            ViewUtils2.checkNotEmpty(refreshToken, "refresh token cannot be empty if defined");
            s2 = refreshToken;
        }
        final Map<String, String> unmodifiableMap = Collections.unmodifiableMap(ViewUtils2.checkAdditionalParams(emptyMap, u.a));
        ViewUtils2.checkNotNull(s2, "refresh token must be specified for grant_type = refresh_token");
        // The response goes to a handler built on this state, not directly to refreshCallback.
        authService.a(new u(serviceConfig, clientId, s, null, g1, null, s2, null, unmodifiableMap, null), clientAuth, new pe.ja.b(authState));
    }
    
    @Override
    public void onFailure(final AuthException ex) {
        this.callback.viewModel.onRefreshFailed();
    }
}
