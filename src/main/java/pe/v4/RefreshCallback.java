/*
 * Runs after AppAuth has refreshed tokens or returned the current ones. It saves the resulting
 * auth state and reports a failure to the login view model. On success it requests the mobile SSO
 * grants for the user's organisation on the session manager's executor. The result goes through
 * LogoutCallback to a TokenRequestCallback, which carries the view holder and whether batch SSO
 * applies.
 */
package pe.v4;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.connectivity.ConnectionBuilder;

import pe.almetro.LoginViewHolder;
import filters.request.ApiRequest;
import filters.request.EmptyRequest;
import filters.request.LogoutCallback;
import filters.request.RequestTask;
import pe.w4.AuthConfig;
import pe.vellerix.AuthStateStore;

public final class RefreshCallback implements AuthState.AuthStateAction {
    public final AuthSessionManager owner;
    public final AuthState authState;
    public final LoginViewHolder callback;
    public final boolean noRetry;
    
    public RefreshCallback(final AuthSessionManager owner, final AuthState authState, final LoginViewHolder callback, final boolean noRetry) {
        this.owner = owner;
        this.authState = authState;
        this.callback = callback;
        this.noRetry = noRetry;
    }
    
    @Override
    public final void execute(final String accessToken, final String idToken, final AuthorizationException ex) {
        final AuthSessionManager owner = this.owner;
        final AuthState state = this.authState;
        final LoginViewHolder callback = this.callback;
        final boolean noRetry = this.noRetry;
        final AuthStateManager sessionStore = owner.sessionStore;
        final AuthStateStore storage = sessionStore.storage;
        // Saved whether or not the refresh succeeded, so the store always matches what the
        // AuthState now holds.
        if (storage != null) {
            storage.setAuthState(state);
        }
        sessionStore.authState.set(state);
        if (ex != null) {
            Log.d(AuthSessionManager.TAG, "Exception caught while refreshing tokens", ex);
            new AuthException(ex);
            callback.viewModel.onRefreshFailed();
        }
        else {
            final int authType = sessionStore.getAuthType();
            // Batch SSO applies only when retries are allowed and the auth type is "pcc" (1) or
            // "external" (2); RefreshAction passes noRetry as true, so on that path it is false.
            boolean batchSso = !noRetry && (authType == 1 || authType == 2);
            final Context context = owner.context;
            final int def = EmptyRequest.DEFAULT_TYPE;
            final AuthStateManager instance = AuthStateManager.getInstance(context);
            final AuthConfig instance2 = AuthConfig.getInstance(context);
            int int1 = -1;
            final String authValue = instance.getAuthValue("username");
            if (authValue != null) {
                // the organisation id is the first dot-separated part of the user name
                final String[] split = authValue.split("\\.");
                int1 = Integer.parseInt(split[0]);
            }
            // A username of 42.user gives org 42 and the path
            // api/internal/preview1/orgs/42/mobilesso/grants; with no username claim the path uses
            // -1.
            final Uri grantsUri = instance2.pccapiBaseUri.buildUpon().appendEncodedPath(String.format("api/internal/preview1/orgs/%s/mobilesso/grants", int1)).build();
            final ConnectionBuilder logger = instance2.getLogger();
            final ApiRequest apiRequest = new ApiRequest(grantsUri, 5, instance.getAccessToken(), logger, null, null);
            final TokenRequestCallback tokenRequestCallback = new TokenRequestCallback(owner, batchSso, callback);
            final Executor directExecutor = MoreExecutors.directExecutor();
            // The request itself runs on owner.executor, while the direct executor makes the
            // callback run on whichever thread completes the future.
            final ListenableFuture future = owner.executor.submit(new RequestTask(apiRequest));
            final LogoutCallback logoutCallback = new LogoutCallback(apiRequest, tokenRequestCallback);
            Futures.addCallback(future, logoutCallback, directExecutor);
        }
    }
}
