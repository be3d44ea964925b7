/*
 * Shows a password-change form through data binding, with a Save toolbar action that starts
 * disabled and one ChangePasswordWatcher on all three text fields. The intent may carry the
 * current password and an auto-fill flag. Replies can come from two APIs, and both handlers run on
 * the main thread and follow the same path. On success they re-enable the service when the
 * resident is refreshable, show a toast and finish with RESULT_OK. On failure they refresh the
 * resident state when the reply is unauthorized and show the server's message or a generic error.
 */
package com.norsatix.ceandroid.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import pe.v4.AuthStateManager;
import pe.solrovan.ActivityProvider;
import pe.solrovan.ChangePasswordBinding;
import pe.solrovan.StringIds;
import pe.almetro.ChangePasswordButtonListener;
import pe.almetro.ChangePasswordWatcher;
import pe.almetro.PasswordChangeListener;
import filters.api2.ApiError;
import filters.auth.AuthApi;
import filters.auth.PasswordApi;
import pe.torvoza.ResidentManager;
import filters.security.EncryptedValue;
import pe.calnovan.AppUtils;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

public class ChangePasswordActivity extends CEBaseActivity {

    public static final int NO_FLAG = 0;

    public ChangePasswordBinding binding;

    public boolean autoFillEnabled = false;

    public EncryptedValue<String> savedPassword = new EncryptedValue<>();

    /** Why the password expired (the user profile's flag; null = none), shown by ChangePasswordBindingImpl. */
    public final androidx.lifecycle.MutableLiveData<java.io.Serializable> expiryReason = new androidx.lifecycle.MutableLiveData<>();

    /** The login reported the password expired (see AuthApi.LoginRequest: careEnabled). */
    public boolean passwordExpired;

    {

        // The stored password starts as an encrypted empty string until onCreate replaces it.
        savedPassword.encrypt("");
    }

    @Override
    public String getScreenTitle() {

        return "Change Password";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A session monitor is created only if one does not exist yet.
        if (sessionMonitor == null) {

            sessionMonitor = new ActivityProvider(this);
        }

        sessionMonitor.setActive(true);
        idleEnabled = false;

        binding = (ChangePasswordBinding) DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        // check for password passed in
        Intent intent = getIntent();
        if (intent != null) {

            autoFillEnabled = intent.getBooleanExtra(StringIds.EXTRA_AUTO_FILL, false);

            // getStringExtra returns null when the extra is absent, and that value replaces the
            // empty initial one.
            savedPassword.encrypt(intent.getStringExtra(StringIds.EXTRA_PASSWORD));
        }

        PccToolbar toolbar = binding.toolbar;

        int mode = AuthStateManager.getInstance(this).getAuthType();

        // Auth type 3 selects the alternate title; any other type gets the standard title.
        int titleId = mode == 3 ? R.string.password_alternate_change : R.string.password_change;

        // set up as action bar
        toolbar.setupWithActivity(this, true, getString(titleId), true, R.drawable.ic_clear_white);

        // show buttons
        toolbar.setActionButtonVisible(true);
        toolbar.setActionButtonText(getString(R.string.save));

        // setup actions
        PasswordChangeListener saveListener = new PasswordChangeListener(this);
        PccTextView actionButton = toolbar.actionButton;
        if (actionButton != null) {
            ViewUtils2.attachListener(actionButton, saveListener);
        }
        toolbar.setNavigationOnClickListener(new ChangePasswordButtonListener(this));
        // Save starts disabled; the three fields below share one ChangePasswordWatcher.
        binding.toolbar.getActionButton().setEnabled(false);

        passwordExpired = ResidentManager.INSTANCE.careEnabled;
        // expiryReason is TRUE only when the profile reports expiry as Boolean.TRUE; false and
        // null both give null.
        expiryReason.setValue(Boolean.TRUE.equals(ResidentManager.INSTANCE.counts.isPasswordExpired()) ? Boolean.TRUE : null);
        binding.setActivity(this);

        ChangePasswordWatcher watcher = new ChangePasswordWatcher(this);
        binding.currentPassword.addTextChangedListener(watcher);
        binding.newPassword.addTextChangedListener(watcher);
        binding.confirmPassword.addTextChangedListener(watcher);

        // When a current password was passed in, the field shows placeholder spaces rather than
        // the password. Removing its key listener stops editing, and focus moves to the new
        // password.
        if (savedPassword.decrypt() != null) {

            binding.currentPassword.setText("        "); // 8 white spaces
            binding.currentPassword.setKeyListener(null);
            binding.newPassword.requestFocus();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangePassword(PasswordApi.ChangePasswordRequest.ChangePasswordResponse event) {

        hideLoading();

        if (event.isSuccess()) {

            if (ResidentManager.INSTANCE.isRefreshable()) {

                ResidentManager.INSTANCE.setServiceEnabled(Boolean.TRUE);
            }

            String toastMessage = getResources().getString(R.string.password_changed);

            showToast(toastMessage, 0);

            setResult(RESULT_OK);

            finish();

        } else {

            // An unauthorized reply also refreshes the resident state before the error is shown.
            if (AppUtils.isUnauthorized(event)) {

                resetSessionState();
            }

            String detail = null;

            Object errorObject = event.error;

            // A detail message is read only from an ApiError; any other error object, or none,
            // falls back to the generic message.
            if (errorObject instanceof ApiError) {
                ApiError error = (ApiError) errorObject;
                detail = error.getDetail();
            }

            String title = getString(R.string.error_title);
            String message = detail != null ? detail : getString(R.string.password_change_error);

            showAlertDialog(this, title, message, getString(R.string.ok), null, null, null).show();
        }

        event.isSuccess();
        boolean debug = CEApplication.instance.appConfig.debug;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangePasswordLegacy(AuthApi.ChangePinRequest.ChangePinResult event) {

        hideLoading();

        if (event.isSuccess()) {

            if (ResidentManager.INSTANCE.isRefreshable()) {

                ResidentManager.INSTANCE.setServiceEnabled(Boolean.TRUE);
            }

            String toastMessage = getResources().getString(R.string.password_changed);

            showToast(toastMessage, 0);

            setResult(RESULT_OK);

            finish();

        } else {

            if (AppUtils.isUnauthorized(event)) {

                resetSessionState();
            }

            // The legacy reply carries its detail as the first violation in its response; when
            // that is null the generic message is used.
            String detail = event.response.getFirstViolation();

            String title = getString(R.string.error_title);
            String message = detail != null ? detail : getString(R.string.password_change_error);

            showAlertDialog(this, title, message, getString(R.string.ok), null, null, null).show();
        }

        event.isSuccess();
        boolean debug = CEApplication.instance.appConfig.debug;
    }

    /** An unauthorized reply clears the session state kept for the signed-in user. */
    public void resetSessionState() {
        ResidentManager.INSTANCE.refresh();
    }
}
