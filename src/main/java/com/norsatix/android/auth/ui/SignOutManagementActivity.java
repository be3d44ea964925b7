/*
 * Drives a sign-out flow in two passes over onResume. The first resume launches the stored
 * sign-out intent. A later resume, reached when a redirect or the user's return brings this
 * activity back, turns the outcome into a result. The inputs arrive as extras from createIntent or
 * from saved state, under the same keys that onSaveInstanceState writes, so a recreated activity
 * neither relaunches sign-out nor loses its callbacks. A redirect with path /slosuccess is
 * reported as success, any other redirect as an error, and a resume without a redirect URI as a
 * user cancel.
 */
package com.norsatix.android.auth.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.internal.Logger;

import pe.view.ViewUtils2;

/**
 * Activity to manage and handle the completion of the sign out flow
 */
public class SignOutManagementActivity extends Activity {
    static {
        try {
            if (!ViewUtils2.initialized)
                ViewUtils2.initialized = true;
        } catch (Throwable ignored) {
        }
    }
    /**
     * Launched once from onResume, and restored from the extra or saved key signOutIntent.
     */
    public Intent signOutIntent;

    /**
     * Optional targets for the outcome; when a target is null, the outcome is returned through
     * setResult instead.
     */
    public PendingIntent completeIntent;
    public PendingIntent cancelIntent;

    /**
     * Guards onResume so the sign-out intent is started only once; it is saved and restored so it
     * survives recreation.
     */
    public boolean signOutStarted = false;
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public static Intent createIntent(
            @NonNull Context context,
            @NonNull Intent signOutIntent,
            @Nullable PendingIntent completeIntent,
            @Nullable PendingIntent cancelIntent) {
        // Keys written here must match those read in restoreState. signOutStarted is not set here,
        // so a fresh launch restores it as false.
        Intent intent = new Intent(context, SignOutManagementActivity.class);
        intent.putExtra("signOutIntent", signOutIntent);
        intent.putExtra("completeIntent", completeIntent);
        intent.putExtra("cancelIntent", cancelIntent);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ViewUtils2.onLifecycleEvent(this, 0);
        super.onCreate(savedInstanceState);

        // Saved state is preferred over the launch extras because only saved state carries the
        // current signOutStarted flag.
        final Bundle state = savedInstanceState == null
                ? getIntent().getExtras()
                : savedInstanceState;

        restoreState(state);
    }

    @Override
    public void onDestroy() {
        ViewUtils2.onLifecycleEvent(this, 6);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ViewUtils2.onLifecycleEvent(this, 3);
        super.onPause();
    }

    @Override
    public void onRestart() {
        ViewUtils2.onLifecycleEvent(this, 5);
        super.onRestart();
    }

    @Override
    public void onResume() {
        ViewUtils2.onActivityResumed(this);
        super.onResume();
        if (!signOutStarted) {
            // Setting the flag after the launch sends the next resume, after the sign-out screen
            // returns, into the result branch.
            startActivity(signOutIntent);
            signOutStarted = true;
        } else {
            // A redirect URI reaches here through onNewIntent. With no data, the user came back
            // without a redirect and the flow counts as canceled.
            if (getIntent().getData() != null) {
                Uri result = getIntent().getData();
                Intent completion = null;
                // Only the exact path /slosuccess means success. Any other path, for example
                // /slofailure, yields an OTHER error carrying No Active Session.
                if (result != null && "/slosuccess".equals(result.getPath())) {
                    completion = new Intent();
                } else {
                    completion = AuthorizationException.fromOAuthTemplate(
                            AuthorizationException.AuthorizationRequestErrors.OTHER,
                            "No Active Session",
                            null,
                            null)
                            .toIntent();
                }

                // The redirect URI is attached to success and error results alike so that
                // receivers can inspect it.
                completion.setData(result);

                if (completeIntent != null) {
                    Logger.debug("Sign Out complete - invoking completion intent");
                    try {
                        completeIntent.send(this, 0, completion);
                    } catch (PendingIntent.CanceledException ex) {
                        Logger.error("Failed to send completion intent", ex);
                    }
                } else {
                    // Without a completion PendingIntent, the result goes back to the activity
                    // that started this one for a result.
                    setResult(RESULT_OK, completion);
                }
            } else {
                Logger.debug("Sign out flow canceled by user");
                Intent cancelIntentContents = AuthorizationException
                        .fromTemplate(AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW,
                                null)
                        .toIntent();
                if (cancelIntent != null) {
                    try {
                        cancelIntent.send(this, 0, cancelIntentContents);
                    } catch (PendingIntent.CanceledException ex) {
                        Logger.error("Failed to send cancel intent", ex);
                    }
                } else {
                    setResult(RESULT_CANCELED, cancelIntentContents);
                    Logger.debug("No cancel intent set - will return to previous activity");
                }
            }

            // Finishing after either outcome lets each launch report exactly one result.
            finish();
        }
    }

    @Override
    public void onStart() {
        ViewUtils2.onLifecycleEvent(this, 1);
        super.onStart();
    }

    @Override
    public void onStop() {
        ViewUtils2.onLifecycleEvent(this, 4);
        super.onStop();
    }

    public final void restoreState(@Nullable Bundle state) {
        // Both onCreate sources can be null, for example a launch without extras. Finishing during
        // onCreate skips onResume, which would otherwise launch a null sign-out intent.
        if (state == null) {
            // no stored state, so there is no response to handle
            Logger.warn("No stored state - unable to handle response");
            finish();
            return;
        }


        signOutIntent = state.getParcelable("signOutIntent");
        signOutStarted = state.getBoolean("signOutStarted", false);

        completeIntent = state.getParcelable("completeIntent");
        cancelIntent = state.getParcelable("cancelIntent");
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        ViewUtils2.onTouchEvent(this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    public void onConfigurationChanged(Configuration configuration) {
        ViewUtils2.onConfigurationChanged(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets the next onResume read the redirect URI from getIntent instead
        // of from the original launch intent.
        setIntent(intent);
    }

    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Mirrors restoreState's keys, so a recreated activity resumes in the result branch rather
        // than relaunching sign-out.
        state.putBoolean("signOutStarted", this.signOutStarted);
        state.putParcelable("signOutIntent", this.signOutIntent);
        state.putParcelable("completeIntent", this.completeIntent);
        state.putParcelable("cancelIntent", this.cancelIntent);
    }
}
