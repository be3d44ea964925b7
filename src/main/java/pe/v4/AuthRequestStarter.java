/*
 * Builds an OpenID authorization-code request for one organisation and opens the web-view login
 * screen with it, once the server configuration is in the session state. onConfigured reads that
 * configuration from the session store and adds the login hint, a forced login prompt when
 * flagged, and the organisation parameters. It then registers a result receiver and launches the
 * activity. onFailure passes the error straight to the login result handler with no tokens.
 */
package pe.v4;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.norsatix.android.auth.ui.WebViewAuthenticationActivity;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationServiceConfiguration;

import pe.almetro.LoginResultHandler;
import pe.w4.AuthConfig;

public class AuthRequestStarter implements AuthSessionManager.AuthCallback {
    public final AuthSessionManager owner;
    public final String orgCode;
    public final String loginHint;
    public final LoginResultHandler callback;

    public AuthRequestStarter(final AuthSessionManager owner, final String orgCode, final String loginHint, final LoginResultHandler callback) {
        this.owner = owner;
        this.orgCode = orgCode;
        this.loginHint = loginHint;
        this.callback = callback;
    }

    @Override
    public void onConfigured() {
        final AuthSessionManager owner = this.owner;
        final String orgCode = this.orgCode;
        final String loginHint = this.loginHint;
        final LoginResultHandler callback = this.callback;
        Objects.requireNonNull(owner);
        Log.i(AuthSessionManager.TAG, "Creating auth request for org: " + orgCode);
        // The configuration must already be stored in the session state; DiscoveryCallback saves
        // it before calling onConfigured, and requireNonNull stops here if none exists.
        final AuthorizationServiceConfiguration config = owner.sessionStore.getAuthState().getAuthorizationServiceConfiguration();
        Objects.requireNonNull(config);
        final AuthConfig config2 = owner.config;
        final AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(config, config2.clientId, "code", config2.redirectUri);
        builder.setScope(owner.config.scopes);
        if (!TextUtils.isEmpty(loginHint)) {
            builder.setLoginHint(loginHint);
        }
        // The flag is set after a failed token exchange, so the next attempt sends prompt=login
        // and asks the server for a fresh login.
        if (owner.sessionStore.promptLogin.get()) {
            builder.setPrompt("login");
        }
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("orgCode", orgCode);
        map.put("claims_locales", UUID.randomUUID().toString());
        builder.setAdditionalParameters(map);
        final AuthorizationRequest authRequest = builder.build();
        // Registered before the activity starts, so the result broadcast through the pending
        // intents has a listener; the receiver reports to this request's callback.
        LocalBroadcastManager.getInstance(owner.context).registerReceiver(owner.new SsoReceiver(callback), AuthSessionManager.ssoFilter);
        // The complete and cancel intents are told apart only by these action strings, which must
        // match ssoFilter (they named another package before, so no response reached SsoReceiver).
        final PendingIntent pendingIntent = owner.createPendingIntent("com.norsatix.android.auth.sso.RESPONSE");
        final PendingIntent pendingIntent2 = owner.createPendingIntent("com.norsatix.android.auth.sso.CANCEL");
        final Intent intent = new Intent(owner.context, WebViewAuthenticationActivity.class);
        intent.putExtra("authRequest", authRequest.jsonSerializeString());
        intent.putExtra("completeIntent", pendingIntent);
        intent.putExtra("cancelIntent", pendingIntent2);
        intent.putExtra("persist_auth_state", true);
        intent.addFlags(268435456);
        owner.context.startActivity(intent);
    }

    @Override
    public void onFailure(final AuthException ex) {
        // On failure both tokens are null and the error is the only result.
        this.callback.onLoginResult(null, null, ex);
    }
}
