/*
 * Receives the sign-out redirect and forwards its data URI to SignOutManagementActivity, then
 * finishes at once so it leaves nothing on the back stack.
 */
package com.norsatix.android.auth.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import pe.view.ViewUtils2;

/**
 * Entry point for the sign out response.
 */
public class SignOutRedirectUriReceiverActivity extends Activity {
    static {
        try {
            if (!ViewUtils2.initialized)
            ViewUtils2.initialized = true;
        } catch (Throwable ignored) {
        }
    }
    public void onCreate(Bundle savedInstanceState) {
        ViewUtils2.onLifecycleEvent(this, 0);
        super.onCreate(savedInstanceState);

        // A null URI is forwarded as is; the management activity then sees no data and reports a
        // user cancel.
        final Uri responseUri = getIntent().getData();
        Intent intent;

        // SINGLE_TOP with CLEAR_TOP removes activities above the running management activity and
        // hands it this intent through onNewIntent, where its onResume reads the URI.
        intent = new Intent(this, SignOutManagementActivity.class);
        intent.setData(responseUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // This activity only forwards the redirect; the management activity's onResume decides the
        // outcome.
        finish();
    }
    public void onDestroy() {
        ViewUtils2.onLifecycleEvent(this, 6);
        super.onDestroy();
    }
    public void onPause() {
        ViewUtils2.onLifecycleEvent(this, 3);
        super.onPause();
    }
    public void onRestart() {
        ViewUtils2.onLifecycleEvent(this, 5);
        super.onRestart();
    }
    public void onStart() {
        ViewUtils2.onLifecycleEvent(this, 1);
        super.onStart();
    }
    public void onStop() {
        ViewUtils2.onLifecycleEvent(this, 4);
        super.onStop();
    }
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        ViewUtils2.onTouchEvent(this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
    public void onConfigurationChanged(Configuration configuration) {
        ViewUtils2.onConfigurationChanged(this, configuration);
        super.onConfigurationChanged(configuration);
    }
    public void onResume() {
        ViewUtils2.onActivityResumed(this);
        super.onResume();
    }
}
