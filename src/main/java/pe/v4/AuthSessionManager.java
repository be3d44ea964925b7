/*
 * Runs an OpenID Connect sign-in and sign-out flow on top of AppAuth for one shared instance per
 * process. getInstance builds the instance once; the constructor checks the configuration and
 * wires an AuthorizationService to the configured connection builder. submit and
 * discoverConfiguration make sure the stored AuthState has a server configuration before a
 * caller's callback runs, and fetch the discovery document when it does not. buildCustomTabIntent,
 * prepareBrowserIntent and createPendingIntent build the browser intent and the broadcasts that
 * carry the result back. SsoReceiver and SloReceiver handle those broadcasts, and the
 * AuthStateManager in sessionStore is the state they share.
 */
package pe.v4;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.norsatix.android.auth.ui.PendingIntentResponseReceiver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import pe.almetro.LoginResultHandler;
import pe.almetro.LoginViewHolder;
import pe.almetro.LogoutManager;
import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.CodeVerifierUtil;
import net.openid.appauth.NoClientAuthentication;
import net.openid.appauth.Preconditions;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;
import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import pe.w4.AuthConfig;
import pe.vellerix.AuthStateStore;

public final class AuthSessionManager {
    /**
     * Log tag that prepareBrowserIntent uses when no browser can be found.
     */
    public static final String TAG;
    /**
     * Holds the single instance that getInstance hands out, and is null until the first call.
     */
    public static final AtomicReference<AuthSessionManager> instance;
    /**
     * Each filter lists the CANCEL and RESPONSE actions that the onReceive method of SloReceiver
     * or SsoReceiver branches on. A broadcast with any other action is ignored by those methods.
     */
    public static final IntentFilter sloFilter;
    public static final IntentFilter ssoFilter;
    /**
     * Always the application context, never the one passed in. This keeps a process-wide singleton
     * from holding on to an Activity.
     */
    public Context context;
    /**
     * Source of the current AuthState. SsoReceiver updates and persists it, SloReceiver resets it
     * after a logout, and discoverConfiguration reads its configuration.
     */
    public AuthStateManager sessionStore;
    public AuthConfig config;
    /**
     * Shared AppAuth service, used both for Custom Tabs sessions and for the code-for-token
     * exchange in SsoReceiver.
     */
    public AuthorizationService authService;
    /**
     * Single-thread executor, so any tasks submitted to it run one at a time in the order they
     * were submitted.
     */
    public ListeningExecutorService executor;


    static {
        TAG = "i";
        instance = new AtomicReference<>(null);
        CacheBuilder<Object, Object> builder = CacheBuilder.newBuilder();
        builder.maximumSize(5L);
        builder.concurrencyLevel(1);
        Cache<Object, Object> cache = builder.build();

        sloFilter = new IntentFilter();
        ssoFilter = new IntentFilter();
        sloFilter.addAction("com.norsatix.android.auth.slo.RESPONSE");
        sloFilter.addAction("com.norsatix.android.auth.slo.CANCEL");
        ssoFilter.addAction("com.norsatix.android.auth.sso.RESPONSE");
        ssoFilter.addAction("com.norsatix.android.auth.sso.CANCEL");

    }

    /**
     * Fails with a RuntimeException when AuthConfig reports an errorMessage, so no instance exists
     * with an unusable configuration.
     */
    public AuthSessionManager(Context context) {
        this.context = context.getApplicationContext();
        sessionStore = AuthStateManager.getInstance(context);
        config = AuthConfig.getInstance(context);
        if (config.errorMessage != null) {
            throw new RuntimeException("Invalid configuration");
        }

        Context appContext = this.context;
        DefaultConnectionBuilder defaultConnectionBuilder = DefaultConnectionBuilder.INSTANCE;
        // The same connection builder is given to the AuthorizationService here and to discovery
        // fetches later, so every AppAuth HTTP call goes through it. A null value fails at once
        // with checkNotNull instead of failing later inside AppAuth.
        ConnectionBuilder connectionBuilder = config.getLogger();
        Preconditions.checkNotNull(connectionBuilder, "connectionBuilder cannot be null");
        // AnyBrowserMatcher lets AppAuth pick any installed browser, which matches the browser
        // selection in prepareBrowserIntent.
        AppAuthConfiguration appAuthConfiguration = new AppAuthConfiguration.Builder().setBrowserMatcher(AnyBrowserMatcher.INSTANCE)
                .setConnectionBuilder(connectionBuilder).build();
        this.authService = new AuthorizationService(appContext, appAuthConfiguration);

        // Wrap the single thread executor so it can hand out listenable futures
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        ListeningExecutorService listeningExecutor;
        // Picks a Guava decorator that fits the executor's runtime type. A
        // ScheduledExecutorService goes through the scheduled overload of listeningDecorator, and
        // anything else gets the plain decorator.
        if (singleThreadExecutor instanceof ListeningExecutorService) {
            listeningExecutor = (ListeningExecutorService) singleThreadExecutor;
        } else if (singleThreadExecutor instanceof ScheduledExecutorService) {
            ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) singleThreadExecutor;
            listeningExecutor = MoreExecutors.listeningDecorator(scheduledExecutor);
        } else {
            listeningExecutor = MoreExecutors.listeningDecorator(singleThreadExecutor);
        }
        this.executor = listeningExecutor;
    }

    public final CustomTabsIntent buildCustomTabIntent(Uri uri) {
        AuthorizationService service = this.authService;
        Uri[] uris = {uri};
        // The manager waits up to one second for the browser connection; interruption ends the
        // wait. With a client it creates a session and offers only the first URI as the likely
        // next page. Without one the session stays null.
        CustomTabsSession session = service.getCustomTabManager().createSession(null, uris);
        // A session pins the package of the browser that owns it. The session key is written even
        // when there is none: Custom Tabs browsers check for the key itself.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
        // Context.getColor(int) exists only from API 23 (M), so older devices fall back to the
        // Resources.getColor overload.
        int toolbarColor = ((((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) ? this.context.getColor((ColorResources.customTabToolbarColor)) : this.context.getResources().getColor(ColorResources.customTabToolbarColor)));
        builder.setToolbarColor(toolbarColor);
        // Lets the Custom Tab open the page as an Instant App when one is available for the URL.
        builder.setInstantAppsEnabled(true);
        return builder.build();
    }

    /**
     * Calls authCallback synchronously when the stored state has a configuration; otherwise it
     * fetches discovery and the result arrives through DiscoveryCallback. For example, an auth
     * server path "/realms/main" becomes "/realms/main/.well-known/openid-configuration".
     */
    public final void discoverConfiguration(final AuthCallback authCallback) {
        // Discovery runs only when no configuration is stored. Once a configuration has been
        // saved, later calls skip the network and call onConfigured directly.
        if (sessionStore.getAuthState().getAuthorizationServiceConfiguration() == null) {
            Uri discoveryUri = config.authServerUri.buildUpon()
                    .appendPath(".well-known")
                    .appendPath("openid-configuration")
                    .build();
            DiscoveryCallback retrieveConfigurationCallback
                    = new DiscoveryCallback(this, authCallback);
            ConnectionBuilder connectionBuilder = config.getLogger();
            Preconditions.checkNotNull(discoveryUri, "openIDConnectDiscoveryUri cannot be null");
            Preconditions.checkNotNull(retrieveConfigurationCallback, "callback cannot be null");
            Preconditions.checkNotNull(connectionBuilder, "connectionBuilder must not be null");
            // AppAuth fetches the discovery document off the calling thread, so this method
            // returns before DiscoveryCallback is invoked.
            AuthorizationServiceConfiguration.fetchFromUrl(discoveryUri, retrieveConfigurationCallback, connectionBuilder);
        } else {
            // In this branch onConfigured runs synchronously on the caller's thread.
            authCallback.onConfigured();
        }
    }

    /**
     * The first call fixes the context. Later calls return the stored instance and ignore their
     * argument.
     */
    public static AuthSessionManager getInstance(final Context context) {
        AuthSessionManager inst = instance.get();
        if (inst == null) {
            inst = new AuthSessionManager(context);
            instance.set(inst);
        }
        return inst;
    }

    /**
     * Builds an explicit broadcast to PendingIntentResponseReceiver with the given action and
     * request code 0. Because of FLAG_CANCEL_CURRENT, creating a second PendingIntent for the same
     * action cancels the first, so only the newest one can fire.
     */
    public final PendingIntent createPendingIntent(String action) {
        Intent intent = new Intent(action);
        intent.setClass(context, PendingIntentResponseReceiver.class);
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        // From API 31 (S) every PendingIntent must declare its mutability. Mutable is chosen so
        // that the sender can fill in the result extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    /**
     * Changes the CustomTabsIntent's own Intent in place and returns that same object. The intent
     * is pinned to the package of the browser that was selected and carries the URI as its data.
     * If no browser is installed it throws an AuthException with CLIENT_ERROR "Browser Activity
     * Not Found".
     */
    public final Intent prepareBrowserIntent(Uri uri, CustomTabsIntent internalIntent) throws AuthException {
        Intent intent = internalIntent.intent;
        BrowserDescriptor browserPackage = BrowserSelector.select(context, AnyBrowserMatcher.INSTANCE);
        if (browserPackage != null) {
            intent.setPackage(browserPackage.packageName);
        } else {
            Log.d(TAG, "No Browser Found");
            throw new AuthException(AuthorizationException.fromOAuthTemplate(AuthorizationException.AuthorizationRequestErrors.CLIENT_ERROR, "Browser Activity Not Found", null, null));
        }
        intent.setData(uri);
        return intent;
    }

    /** Runs the callback once the server configuration is known (discovering it first if needed). */
    public void submit(AuthCallback callback) {
        discoverConfiguration(callback);
    }

    /**
     * Callback for submit and discoverConfiguration. onConfigured means the stored AuthState now
     * has a server configuration.
     */
    public interface AuthCallback {
        void onConfigured();

        void onFailure(AuthException ex);
    }

    /**
     * Handles the result of a single logout.
     */
    public class SloReceiver extends BroadcastReceiver {
        public final LoginViewHolder sloCallback;

        public SloReceiver(LoginViewHolder sloCallback) {
            this.sloCallback = sloCallback;

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself first, so each registration handles at most one broadcast.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            LogoutManager logoutManager;
            if ("com.norsatix.android.auth.slo.CANCEL".equals(intent.getAction())) {
                AuthorizationException exception = AuthorizationException.fromIntent(intent);
                // A CANCEL broadcast that carries no exception is treated as the user cancelling
                // the flow.
                AuthorizationException error = exception == null ? AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW : exception;
                new AuthException(error);
                logoutManager = sloCallback.viewModel;
            } else {
                if (!"com.norsatix.android.auth.slo.RESPONSE".equals(intent.getAction())) {
                    return;
                }
                AuthorizationException ex = AuthorizationException.fromIntent(intent);
                if (ex == null) {
                    // Local auth state is cleared only when the logout response carries no error.
                    sessionStore.resetState(false);
                    logoutManager = sloCallback.viewModel;
                } else {
                    new AuthException(ex);
                    logoutManager = sloCallback.viewModel;
                }
            }
            // Every recognised action ends here. An unknown action returns early without
            // notifying, but the receiver is already unregistered by then.
            logoutManager.onLogoutFinished();
        }
    }

    /**
     * Handles the result of a single login. On success it persists the AuthState and starts the
     * code-for-token exchange; in every other case it reports an AuthException to ssoCallback.
     */
    public class SsoReceiver extends BroadcastReceiver {
        public final LoginResultHandler ssoCallback;
        public final AuthSessionManager sessionManager = AuthSessionManager.this;

        public SsoReceiver(LoginResultHandler ssoCallback) {
            this.ssoCallback = ssoCallback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);

            // On cancel the stored state is left untouched and the callback receives an
            // AuthException with null result values.
            if ("com.norsatix.android.auth.sso.CANCEL".equals(intent.getAction())) {
                AuthorizationException exception = AuthorizationException.fromIntent(intent);
                AuthorizationException error = exception == null ? AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW : exception;
                this.ssoCallback.onLoginResult(null, null, new AuthException(error));
            } else if ("com.norsatix.android.auth.sso.RESPONSE".equals(intent.getAction())) {
                Preconditions.checkNotNull(intent, "dataIntent must not be null");
                AuthorizationResponse response;
                // The response arrives as a JSON string extra. If the JSON is malformed, an
                // IllegalArgumentException is thrown out of onReceive.
                if (!intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                    response = null;
                } else {
                    try {
                        String serializedResponse = intent.getStringExtra("net.openid.appauth.AuthorizationResponse");
                        response = AuthorizationResponse.jsonDeserialize(new JSONObject(serializedResponse));
                    } catch (JSONException e) {
                        throw new IllegalArgumentException("Intent contains malformed auth response", e);
                    }
                }
                AuthorizationException ex = AuthorizationException.fromIntent(intent);
                // The extra defaults to true, so unless the sender opts out, the state is
                // persisted and the login-prompt flag can be set.
                boolean shouldLogin = intent.getBooleanExtra("persist_auth_state", true);

                // The state is updated only when there is a response or an error to record. A
                // RESPONSE broadcast with neither leaves the stored state as it was.
                if (shouldLogin && (response != null || ex != null)) {
                    AuthStateManager stateManager = sessionStore;
                    AuthState authState = stateManager.getAuthState();
                    authState.update(response, ex);
                    AuthStateStore stateStore = stateManager.storage;
                    // The state is written to storage only when a store exists, but the in-memory
                    // reference is always refreshed.
                    if (stateStore != null) {
                        stateStore.setAuthState(authState);
                    }
                    stateManager.authState.set(authState);
                }

                // A response that contains an authorization code starts the exchange; anything
                // else falls through to the error branch.
                if (response != null && response.authorizationCode != null) {
                    // authorization complete - start token request
                    AuthorizationService service = authService;
                    Map<String, String> additionalParameters = Collections.emptyMap();
                    Preconditions.checkNotNull(additionalParameters, "additionalExchangeParameters cannot be null");
                    // These checks repeat the rules AppAuth applies when it builds a token
                    // request. A response whose request has no redirect URI ends with an
                    // IllegalStateException and not with a callback.
                    if (response.authorizationCode == null) {
                        throw new IllegalStateException("authorizationCode not available for exchange request");
                    }
                    AuthorizationRequest request = response.request;
                    AuthorizationServiceConfiguration configuration = request.configuration;
                    String clientId = request.clientId;
                    Objects.requireNonNull(configuration);
                    Preconditions.checkNotEmpty(clientId, "clientId cannot be null or empty");
                    new LinkedHashMap<>();
                    Preconditions.checkNotEmpty("authorization_code", "grantType cannot be null or empty");
                    Uri redirectUri = response.request.redirectUri;
                    if (redirectUri != null) {
                        Preconditions.checkNotNull(redirectUri.getScheme(), "redirectUri must have a scheme");
                    }
                    String codeVerifier = response.request.codeVerifier;
                    if (codeVerifier != null) {
                        CodeVerifierUtil.checkCodeVerifier(codeVerifier);
                    }
                    String authorizationCode = response.authorizationCode;
                    if (authorizationCode != null) {
                        Preconditions.checkNotEmpty(authorizationCode, "authorization code must not be empty");
                    }
                    Preconditions.checkNotNull(authorizationCode, "authorization code must be specified for grant_type = authorization_code");
                    if (redirectUri == null) {
                        throw new IllegalStateException("no redirect URI specified on token request for code exchange");
                    }
                    TokenRequest tokenRequest = response.createTokenExchangeRequest(additionalParameters);
                    // NoClientAuthentication sends no client secret with the request.
                    // TokenExchangeCallback is given shouldLogin and the response so that it can
                    // finish the flow.
                    service.performTokenRequest(tokenRequest,
                            NoClientAuthentication.INSTANCE,
                            new TokenExchangeCallback(this, shouldLogin, response));

                } else {
                    if (shouldLogin) {
                        // Raises the session store's promptLogin flag when a persisting login ends
                        // without an authorization code.
                        sessionStore.promptLogin.set(true);

                    }
                    // If the broadcast carried no exception, an OTHER "Authorization Error" is
                    // reported in its place, so the callback always receives a non-null
                    // AuthException.
                    this.ssoCallback.onLoginResult(null, null, new AuthException((ex != null) ? ex : AuthorizationException.fromOAuthTemplate(AuthorizationException.AuthorizationRequestErrors.OTHER, "Authorization Error", null, null)));
                }

            }
        }
    }


}
