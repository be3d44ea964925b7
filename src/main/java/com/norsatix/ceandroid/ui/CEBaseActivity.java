/*
 * Base activity shared by the app's screens. onCreate sets orientation and zoom before inflating
 * the two-pane layout, creates the LogoutManager, records this activity in LifecycleRegistry and
 * activates an ActivationTracker keyed on itself. onDestroy deactivates the tracker and disables
 * the logout subscriber. onStart can require a PIN after inactivity, and session expiry, invalid
 * sessions and error results all log out through the LogoutManager. The class also turns responses
 * into error text and shows error, retry and confirm dialogs.
 */
package com.norsatix.ceandroid.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.android.ui.lifecycle.LifecycleRegistry;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Stack;

import org.greenrobot.eventbus.ThreadMode;

import filters.api2.ApiError;
import filters.tracking.ActivationTracker;
import pe.solrovan.ActivityFlagClearListener;
import pe.solrovan.ClearEntryOnClickListener;
import pe.solrovan.ClearLoadingOnClickListener;
import pe.solrovan.DelegatingClickListener;
import org.greenrobot.eventbus.Subscribe;
import pe.foreground.ForegroundTracker;
import pe.view.ViewUtils2;
import filters.listeners.KeyboardVisibilityDetector;
import filters.widget.LoadingDialog;
import pe.dalnodex.Listeners;
import pe.dalnodex.StateListener;
import pe.talvelor.PinLockManager;
import pe.alvanex.AppLog;
import pe.almetro.LogoutManager;
import pe.network.BaseResponse;
import pe.network.ErrorDetail;
import pe.calveto.Expirable;
import pe.torvoza.InactivityTimer;
import pe.torvoza.ResidentManager;
import pe.resume.ResumeListener;
import pe.zoom.ScreenZoomPrefs;

public class CEBaseActivity extends PccBaseActivity implements StateListener {

    public static final String TAG = CEBaseActivity.class.getSimpleName();

    /**
     * Set when a retry dialog is shown. While it is true, further retry requests are ignored, so
     * dialogs never stack.
     */
    public boolean retryShowing;

    public LogoutManager sessionController;

    public LoadingDialog loadingDialog2;
    /**
     * Message text keyed by id. showConfirmDialog uses it as the dialog body and hasTitleFor looks
     * it up.
     */
    public HashMap<Integer, String> titles = new HashMap<>();
    public Stack<Integer> idStack = new Stack<>();

    public ActivationTracker sessionMonitor;

    public KeyboardVisibilityDetector tooltip = null;


    /**
     * The ResidentManager singleton serves as this activity's expirable idle timer.
     */
    @Override
    public Expirable createIdleTimer() {
        return ResidentManager.INSTANCE;
    }

    /**
     * Hides the keyboard, records the status code on idleTimer.retryCount, then logs out with the
     * given title and message. showDefaultError passes 0 and no text.
     */
    @Override
    public void handleResult(int statusCode, String title, String message) {
        hideKeyboard();
        idleTimer.retryCount = statusCode;
        sessionController.logout(statusCode, title, message);
    }

    /**
     * Resolution order: a null response or missing detail gives the general error. An API error
     * prefers the ApiError detail; otherwise code 100 gives the no-connection text, 102 gives
     * null, and other codes keep the general text. A non-API error uses its message, or its title
     * when the message is empty.
     */
    public String getErrorMessage(BaseResponse resp) {
        String defaultMsg = getString(R.string.error_general);

        if (resp == null || resp.errorDetail == null) return defaultMsg;

        ErrorDetail error = resp.errorDetail;
        if (error.isApiError()) {
            if (resp.error != null && resp.error instanceof ApiError) {
                defaultMsg = ((ApiError) resp.error).getDetail();
            } else {
                switch (error.code) {
                    case 100: {
                        defaultMsg = getString(R.string.no_internet_connection);
                        break;
                    }
                    case 102: {
                        AppLog.debug(null, "session expired, request aborted.", null);
                        defaultMsg = null;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        } else {
            defaultMsg = error.message;

            if (TextUtils.isEmpty(defaultMsg)) {
                defaultMsg = error.title;
            }
        }

        return defaultMsg;
    }

    /**
     * Created once on first use and then reused. It is not cancelable, so a back press cannot
     * dismiss it.
     */
    public final Dialog getLoadingDialog() {
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog(this);
            loadingDialog2.setCancelable(false);
        }
        return loadingDialog2;
    }

    /**
     * Acts only when enabled and the session needs a profile. It refreshes state, drops every
     * pending callback and message on mainHandler, starts the companion service, logs out and
     * finishes. It returns true so the caller can stop its own work.
     */
    public boolean logoutIfSessionInvalid(boolean enabled) {

        AppLog.debug(TAG, "Logout invalid session verify enabled: " + enabled, null);
        AppLog.debug(TAG, "Is session invalid: " + ResidentManager.INSTANCE.needsProfile(), null);

        if (enabled && ResidentManager.INSTANCE.needsProfile()) {
            ResidentManager.INSTANCE.refresh();
            mainHandler.removeCallbacksAndMessages(null);
            CompanionForegroundService.startCompanion(CEApplication.instance);
            sessionController.logoutOnTimeout(false);
            finish();
            return true;
        }

        return false;
    }

    @Override
    public void onStart2() {
        if (!isFinishing() && !isDestroyed() && idleTimer.retryCount != 5) {
        }
    }

    /** Pairs with onStart2 (process lifecycle stop); nothing to do here. */
    @Override
    public void onStop2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //noinspection ResourceType
        setRequestedOrientation(getResources().getInteger(R.integer.default_orientation));
        ScreenZoomPrefs.INSTANCE.apply(this, ResidentManager.INSTANCE.session);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_two_pane);

        sessionController = new LogoutManager(this);

        // remember the current activity
        LifecycleRegistry registry = LifecycleRegistry.INSTANCE;
        // The registry is updated under its own lock. The WeakReference lets this activity be
        // collected after it is destroyed.
        synchronized (registry) {
            registry.currentActivity = new WeakReference<>(this);
        }

        // The tracker is created only once per instance, and its key is this activity.
        if (sessionMonitor == null)
            sessionMonitor = new ActivationTracker() { @Override public Object getKey() { return CEBaseActivity.this; } };

        sessionMonitor.setActive(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume installs a new ResumeListener for this activity.
        ForegroundTracker.Holder.INSTANCE.resumeListener = new ResumeListener(this);
    }

    @Override
    public void onStart() {
        final PinLockManager lockManager = PinLockManager.Holder.INSTANCE;
        // The PIN check runs before super.onStart. With a 300-second timeout and last activity 400
        // seconds ago, 400000 > 300000, so the unlock screen shows. A zero timeout or zero
        // lastActiveTime skips it.
        if (ResidentManager.INSTANCE.isValid() && lockManager.isLockEnabled()) {
            long pinLockTimeoutSeconds = lockManager.getLockTimeoutSeconds();
            boolean showPinScreen =
                    pinLockTimeoutSeconds != 0L &&
                    InactivityTimer.Holder.INSTANCE.lastActiveTime != 0L &&
                    System.currentTimeMillis() - InactivityTimer.Holder.INSTANCE.lastActiveTime > pinLockTimeoutSeconds * 1000L;

            if (showPinScreen) {
                lockManager.showPinUnlock(1);
            }
        }

        super.onStart();

        String title = getScreenTitle();

        if (ViewUtils2.isEmpty(title)) {
            boolean enabled = CEApplication.instance.sdkConfig.enabled;
        }
    }

    @Override
    public int getContainerId() {
        return R.id.detail_container;
    }

    @Override
    public int getLayoutId() {
        return R.id.home_container;
    }

    @Override
    public void onSessionExpired() {
        CompanionForegroundService.startCompanion(CEApplication.instance);
        sessionController.logoutOnTimeout(true);
        finish();
    }

    @Override
    public void startIdleTimer() {
        InactivityTimer.schedule(this, PccBaseActivity.mainHandler);
    }

    public String getScreenTitle() {
        return null;
    }

    /**
     * A null id asks whether any title is stored. An id with no entry gives false.
     */
    public boolean hasTitleFor(Integer id) {
        if (id == null) {
            return !titles.isEmpty();
        } else if (!titles.containsKey(id)) {
            return false;
        } else {
            return ViewUtils2.isEmpty(titles.get(id));
        }
    }

    public void attachTooltip(View view) {
        tooltip = new KeyboardVisibilityDetector(this, view);
    }

    public void showDefaultError() {

        handleResult(0, null, null);

    }

    public void showAuthenticationError() {
        handleResult(0, getString(R.string.authentication_failed_title), getString(R.string.authentication_failed_message));
    }

    public void showErrorDialog(String errorMessage, String positiveText, String negativeText, DialogInterface.OnClickListener positiveCallback, DialogInterface.OnClickListener negateCallback) {
        // A null message shows nothing, so the null that getErrorMessage returns for code 102
        // suppresses the dialog.
        if (errorMessage == null) return;
        final Dialog alertDialog = showAlertDialog(this, getString(R.string.error_title), errorMessage, positiveText, negativeText, positiveCallback, negateCallback);
        if (positiveCallback != null) {

            // With a positive action the dialog cannot be cancelled, so the user must pick a
            // button.
            alertDialog.setCancelable(false);
        }
        alertDialog.show();
    }

    public void confirmDiscardChanges(Integer id, DialogInterface.OnClickListener yesHandler, DialogInterface.OnClickListener noHandler) {
        showConfirmDialog(id, yesHandler, noHandler, getString(R.string.unsaved_work), getString(R.string.yes), getString(R.string.no));
    }

    public void showConfirmDialog(Integer id, DialogInterface.OnClickListener yesHandler, DialogInterface.OnClickListener noHandler, String titleRes, String positiveRes, String negativeRes) {

        // The body is the stored text for id. The yes handler is wrapped in
        // ClearEntryOnClickListener together with that id.
        showAlertDialog(this, titleRes, titles.get(id),
                positiveRes, negativeRes, new ClearEntryOnClickListener(this, id, yesHandler), new DelegatingClickListener(noHandler)).show();
    }

    public void showRetryDialog(String errorMessage, DialogInterface.OnClickListener callback) {

        if (retryShowing || errorMessage == null) return;
        retryShowing = true;
        showErrorDialog(errorMessage, getString(R.string.retry), getString(R.string.cancel), new ClearLoadingOnClickListener(this, callback), new ActivityFlagClearListener(this));
    }

    public void attachListeners() {
        Listeners.attach(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change rebuilds the activity, which runs onCreate again and
        // reapplies orientation and zoom.
        recreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sessionMonitor != null) {
            sessionMonitor.setActive(false);
        }

        // Disables the logout subscriber created in onCreate.
        sessionController.disableSubscriber();
    }

    /**
     * Runs on the main thread. Any receiver callback event logs out through showDefaultError with
     * status 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ForegroundServiceBroadcastReceiver.ReceiverCallback event) {
        this.showDefaultError();
    }

    // Names the resident and alert screens call: progress is the loading dialog, a retry message the
    // retry dialog, and an error shows the response's error text (nothing for code 102).
    public void showProgress() { showLoading(); }

    public void hideProgress() { hideLoading(); }

    public void cancelLoading() { hideLoading(); }

    public void showRetryMessage(String message, DialogInterface.OnClickListener callback) { showRetryDialog(message, callback); }

    /**
     * Shows a single OK button. A null message, as for code 102, shows no dialog.
     */
    public void showError(BaseResponse response) { showErrorDialog(getErrorMessage(response), getString(R.string.ok), null, null, null); }
}
