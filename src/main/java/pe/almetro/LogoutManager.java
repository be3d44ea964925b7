/*
 * Runs the logout flow for an activity. logout() keeps any error title and message. It then
 * submits a RefreshAction with a LoginViewHolder on this manager when ResidentManager reports
 * loaded, and otherwise calls clearSession(), which sends a logout request under the subscriber's
 * active id. The matching logout response from the event bus opens the login screen with the
 * pending error, finishes the activity and refreshes ResidentManager.
 */
package pe.almetro;

import android.content.Intent;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CompanionForegroundService;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import org.greenrobot.eventbus.ThreadMode;

import filters.auth.AuthApi;
import filters.tracking.ActivationTracker;
import pe.alvanex.AppLog;
import pe.torvoza.ResidentManager;
import pe.v4.AuthSessionManager;
import pe.v4.RefreshAction;
import pe.view.ViewUtils2;

public class LogoutManager {
    public static final String TAG = "l0";
    public PccBaseActivity activity;
    /**
     * Created lazily by getEventSubscriber() and activated in the constructor. Its active id tags
     * the outgoing logout request and filters the incoming responses.
     */
    public ActivationTracker eventSubscriber;
    public String pendingErrorMessage;
    public String pendingErrorTitle;

    public LogoutManager(PccBaseActivity pccBaseActivity) {
        this.activity = pccBaseActivity;
        getEventSubscriber().setActive(true);
    }

    public ActivationTracker getEventSubscriber() {
        if (this.eventSubscriber == null) {
            this.eventSubscriber = new ActivationTracker() {
                @Override
                public Object getKey() {
                    // Keys the tracker to this manager instance.
                    return LogoutManager.this;
                }
            };
        }
        return this.eventSubscriber;
    }

    /**
     * Deactivates the tracker only if one was already created; it never creates one.
     */
    public void disableSubscriber() {
        ActivationTracker activationTracker = this.eventSubscriber;
        if (activationTracker != null) {
            activationTracker.setActive(false);
        }
    }

    public void logout(int state, String errorTitle, String errorMessage) {
        AppLog.debug(TAG, "logging out, state: " + state + " error: " + errorTitle + " " + errorMessage, null);
        // A null title and a null message together keep any error stored earlier. Either one being
        // non-null replaces both, so the other may become null.
        if (!(errorTitle == null && errorMessage == null)) {
            this.pendingErrorTitle = errorTitle;
            this.pendingErrorMessage = errorMessage;
        }
        if (CEApplication.instance.sdkConfig.enabled) {
        }
        if (ResidentManager.INSTANCE.loaded) {
            AuthSessionManager authSessionManager = AuthSessionManager.getInstance(CEApplication.instance);
            LoginViewHolder loginViewHolder = new LoginViewHolder(this);
            authSessionManager.submit(new RefreshAction(authSessionManager, loginViewHolder));
            return;
        }
        clearSession();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventLogoutPosting(AuthApi.LogoutRequest.LogoutResponse logoutResponse) {
        // Responses whose active id does not match are ignored.
        if (logoutResponse.matches(getEventSubscriber().activeId)) {
            AppLog.debug(TAG, "onEvent logout", null);
            navigateToLogin(this.pendingErrorTitle, this.pendingErrorMessage);
            // Cleared after use, so a later logout without an error does not show the old one.
            this.pendingErrorMessage = null;
            this.pendingErrorTitle = null;
            if (!this.activity.isFinishing()) {
                this.activity.finish();
            }
            ResidentManager.INSTANCE.refresh();
        }
    }

    public final void clearSession() {
        CompanionForegroundService.startCompanion(CEApplication.instance);
        new AuthApi.LogoutRequest().withSession(getEventSubscriber().activeId).execute();
    }

    /** The token steps of a logout (refresh, revocation, single logout) are done: clear the session on the main thread. */
    public void onLogoutFinished() {
        // Both token callbacks end in clearSession on the main thread, so the logout request is
        // sent whether or not the refresh succeeded.
        ViewUtils2.postOnMain(this::clearSession);
    }

    /** The token refresh before logout failed; the logout goes on without it. */
    public void onRefreshFailed() {
        ViewUtils2.postOnMain(this::clearSession);
    }

    /**
     * true sends the timeout title and message; false sends no error extras.
     */
    public void logoutOnTimeout(boolean timedOut) {
        navigateToLogin(timedOut ? this.activity.getString(R.string.timeout_title) : null, timedOut ? this.activity.getString(R.string.timeout_message) : null);
    }

    public void navigateToLogin(String errorTitle, String errorMessage) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.putExtra("extra_from_logout", true);
        // Error extras are added only when at least one of title and message is non-null.
        if (!(errorTitle == null && errorMessage == null)) {
            intent.putExtra("extra_error_title", errorTitle);
            intent.putExtra("extra_error_msg", errorMessage);
        }
        intent.setFlags(268468224);
        this.activity.startActivity(intent);
    }
}
