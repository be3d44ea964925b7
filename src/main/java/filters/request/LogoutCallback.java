/*
 * Completes a token revocation. On success with the handler's refresh flag set, it opens a
 * front-channel logout in the browser, built from the stored end-session endpoint and the
 * configured success and error URIs, and registers a receiver for its result. Every other path,
 * including failures, calls onLogoutFinished on the view model directly. The handler must be a
 * TokenRequestCallback, since both callbacks cast it.
 */
package filters.request;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;
import com.norsatix.android.auth.ui.SignOutManagementActivity;

import org.json.JSONObject;

import pe.v4.AuthException;
import pe.v4.AuthSessionManager;
import pe.v4.TokenRequestCallback;
import pe.almetro.LoginViewHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

public class LogoutCallback implements FutureCallback {

    public final RequestHandler handler;

    public LogoutCallback(ApiRequest request, RequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object o) {
        JSONObject result = (JSONObject) o;
        Log.d(ApiRequest.TAG, ApiRequest.TAG + " success: " + (result == null ? "" : result.toString()));
        TokenRequestCallback callback = (TokenRequestCallback) this.handler;
        if (callback.refresh) {
            AuthSessionManager manager = callback.owner;
            LoginViewHolder viewHolder = callback.callback;
            AuthState info = manager.sessionStore.getAuthState();
            try {
                // A missing configuration or endpoint is turned into an exception, so the catch
                // below logs it and logout finishes without the browser step.
                if (info.getAuthorizationServiceConfiguration() == null || info.getAuthorizationServiceConfiguration().endSessionEndpoint == null) {
                    throw new NullPointerException();
                }
                Uri.Builder builder = info.getAuthorizationServiceConfiguration().endSessionEndpoint.buildUpon();
                // Each URI is added only if configured; with neither set, the endpoint is opened
                // without extra parameters.
                if (manager.config.sloSuccessUri != null) {
                    builder.appendQueryParameter("TargetResource", manager.config.sloSuccessUri.toString());
                }
                if (manager.config.sloErrorUri != null) {
                    builder.appendQueryParameter("InErrorResource", manager.config.sloErrorUri.toString());
                }
                Uri logoutUri = builder.build();
                Intent logoutIntent = manager.prepareBrowserIntent(logoutUri, manager.buildCustomTabIntent(logoutUri));
                logoutIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0);
                // register for activity response or cancel
                LocalBroadcastManager.getInstance(manager.context).registerReceiver(manager.new SloReceiver(viewHolder), AuthSessionManager.sloFilter);
                // The sign-out activity receives the browser intent together with response and
                // cancel pending intents.
                Intent browserIntent = SignOutManagementActivity.createIntent(manager.context,
                        logoutIntent,
                        manager.createPendingIntent("com.norsatix.android.auth.slo.RESPONSE"),
                        manager.createPendingIntent("com.norsatix.android.auth.slo.CANCEL"));
                // Needed when an activity is started from a context that is not an activity.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                manager.context.startActivity(browserIntent);
                // Returning here skips the onLogoutFinished call below on this path.
                return;
            } catch (AuthException e) {
            } catch (Exception e) {
                Log.d(AuthSessionManager.TAG, "Exception caught during front channel log out", e);
                new AuthException(AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.INVALID_DISCOVERY_DOCUMENT, e));
            }
            // Reached after either catch, so a failed browser logout still finishes the logout.
            callback.callback.viewModel.onLogoutFinished();
        } else {
            callback.callback.viewModel.onLogoutFinished();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Log.d(ApiRequest.TAG, "error", t);
        LoginViewHolder viewHolder = ((TokenRequestCallback) this.handler).callback;
        new AuthException(3, 10002, "Error Revoking Token", null, null, t);
        // A revocation failure still finishes logout, after the error is logged.
        viewHolder.viewModel.onLogoutFinished();
    }
}
