/*
 * Holds one shared authentication state per process and can mirror it into a persistent store
 * chosen by the app configuration. getInstance creates the manager and getAuthState loads the
 * state lazily. Callers that change the state write it to storage first, then to the in-memory
 * reference. Claims such as the auth type are read from the current access token.
 */
package pe.v4;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;

import filters.helpers.StringUtils;
import pe.view.ViewUtils2;
import pe.w4.AuthConfig;
import pe.vellerix.AuthStateStore;
import pe.vellerix.PreferenceAuthStateStore;
import pe.vellerix.ServiceAuthStateStore;

public class AuthStateManager {
    public static final String logTag;
    /**
     * Filled only through compareAndSet in getInstance, so once set it is never replaced.
     */
    public static final AtomicReference<AuthStateManager> instance;
    public final AuthStateStore storage;
    public final AtomicBoolean promptLogin;
    public final AtomicReference<String> tokenHint;
    public final AtomicReference<AuthState> authState;
    
    public AuthStateManager(final Context context) {
        this.promptLogin = new AtomicBoolean(false);
        this.tokenHint = new AtomicReference<String>(null);
        this.authState = new AtomicReference<AuthState>();
        final AuthConfig instance = AuthConfig.getInstance(context);
        final AuthConfig.StorageOption storageOption = instance.storageOption;
        final StringBuilder f = StringUtils.builderOf("AuthState storage: ");
        f.append(storageOption.name());
        Log.d(AuthStateManager.logTag, f.toString());
        // Ordinal 1 selects ServiceAuthStateStore and 2 PreferenceAuthStateStore; any other option
        // leaves storage null, so the state lives only in memory.
        switch (storageOption.ordinal()) {
            case 1: {
                this.storage = new ServiceAuthStateStore();
                break;
            }
            case 2: {
                this.storage = new PreferenceAuthStateStore(context);
                break;
            }
            default: {
                this.storage = null;
                break;
            }
        }
    }
    
    /**
     * Keeps the server configuration unless discardConfiguration is true or none exists; tokens
     * are dropped either way and the ID token hint is cleared.
     */
    public void resetState(final boolean discardConfiguration) {
        final AuthorizationServiceConfiguration config = this.getAuthState().getAuthorizationServiceConfiguration();
        AuthState authState;
        if (config != null && !discardConfiguration) {
            authState = new AuthState(config);
        }
        else {
            authState = new AuthState();
        }
        if (this.storage != null) {
            this.storage.setAuthState(authState);
        }
        this.authState.set(authState);
        this.tokenHint.set(null);
    }
    
    /**
     * "pcc" gives 1, "external" 2 and "biometric" 3; a missing token, a missing claim or any other
     * value gives 4. Null becomes "" first because a switch on a null string throws.
     */
    public int getAuthType() {
        final String authValue = this.getAuthValue("authType");
        String str;
        if (authValue == null) {
            str = "";
        }
        else {
            str = authValue;
        }
        switch (str) {
            default: {
                return 4;
            }
            case "biometric": {
                return 3;
            }
            case "external": {
                return 2;
            }
            case "pcc": {
                return 1;
            }
        }
    }
    
    public AuthState getAuthState() {
        if (this.authState.get() == null) {
            AuthState authState;
            if (this.storage == null) {
                authState = new AuthState();
            }
            else {
                authState = this.storage.getAuthState();
            }
            // When two threads load at once, only the first result is kept, and the other thread
            // returns it, so all callers share one instance.
            if (this.authState.compareAndSet(null, authState)) {
                return authState;
            }
        }
        return this.authState.get();
    }

    public static AuthStateManager getInstance(Context context) {
        AtomicReference<AuthStateManager> param = instance;
        AuthStateManager stateManager = param.get();
        if (stateManager == null) {
            // Built on the application context, so the shared instance holds no activity.
            stateManager = new AuthStateManager(context.getApplicationContext());
            if (!param.compareAndSet(null, stateManager)) {
                stateManager = param.get();
            }
        }

        return stateManager;
    }

    public String getAccessToken() {
        return this.getAuthState().getAccessToken();
    }

    public final String getAuthValue(String paramString) {
        String str1 = this.getAccessToken();
        // Null when there is no access token; otherwise the claim is read from the token.
        return (!TextUtils.isEmpty(str1)) ? ViewUtils2.readTokenClaim(str1, paramString) : null;
    }
    
    static {
        instance = new AtomicReference<AuthStateManager>(null);
        logTag = AuthStateManager.class.getSimpleName();
    }
}
