/*
 * Drives a PIN screen in one of four modes taken from the "pin_mode" intent extra: create, unlock,
 * change and turn off. Each finished entry reaches resetAfterDelay. It either goes to
 * handlePinInput, an enter-then-confirm state machine kept in pinStep, or to
 * submitPinVerification, which sends the PIN to the server. Server replies arrive as bus events on
 * a background thread. Each handler drops replies not tagged with this screen's activeId, then
 * finishes with RESULT_OK, posts a failure display to the UI thread, or starts the next request.
 * Between steps, PINs are held in EncryptedValue fields, and the last verified PIN becomes the old
 * PIN of a change request.
 */
package com.norsatix.ceandroid.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.android.ui.login.PccPinLockActivity;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import filters.tracking.ActivationTracker;
import org.greenrobot.eventbus.Subscribe;
import pe.network.BaseResponse;
import pe.calveto.Expirable;
import filters.model.KeyValueEntry;
import pe.talvelor.PinLockManager;
import pe.almetro.LogoutManager;
import pe.almetro.PinDisableListener;
import pe.almetro.PinEnableListener;
import pe.almetro.PinFailureTask;
import pe.almetro.PinVerifyTask;
import pe.fennonix.OrgApiModels;
import filters.login.PinResetRunnable;
import pe.torvoza.InactivityTimer;
import pe.torvoza.ResidentManager;
import filters.security.EncryptedValue;
import pe.calnovan.AppUtils;
import pe.view.ViewUtils2;
import pe.zoom.ScreenZoomPrefs;
import pe.zoom.ScreenZoomSetting;

public class CEPinUnlockActivity extends PccPinLockActivity {

    /**
     * Mode codes read from the "pin_mode" extra; onCreate falls back to MODE_UNLOCK when the extra
     * is absent.
     */
    private static final int MODE_CREATE = 0, MODE_UNLOCK = 1, MODE_CHANGE = 2, MODE_DELETE = 3;

    /**
     * Steps of the create/change flow: INIT means the current PIN is still to be verified (change
     * mode), PROMPT waits for the new PIN and OBSCURE waits for it to be typed a second time.
     */
    private static final int INIT = 0, PROMPT = 1, OBSCURE = 2;

    /**
     * Built lazily by getContextHolder; its activeId tags every outgoing request so each reply
     * handler can tell whether a reply is meant for this screen.
     */
    public ActivationTracker contextHolder;

    /**
     * failedAttempts grows on every verification reply that is not unauthorized, whether the PIN
     * was right or wrong.
     */
    public int pinMode, pinStep = INIT, failedAttempts = 0;

    public LogoutManager pinHelper;

    /**
     * firstPinEntry holds the new PIN from PROMPT until OBSCURE compares it; confirmPinEntry holds
     * the PIN last sent for verification, which a change request uses as the old PIN.
     */
    public EncryptedValue<String>
            firstPinEntry = new EncryptedValue<String>(), confirmPinEntry = new EncryptedValue<String>();

    /**
     * Both start as encrypted empty strings, so decrypt has something to return before any PIN is
     * typed.
     */
    public CEPinUnlockActivity() {
        firstPinEntry.encrypt("");
        confirmPinEntry.encrypt("");
    }

    @Override
    public void resetAfterDelay(String newPin) {

        // The posted reset runs 100 ms later on this thread's looper, so it can only run after the
        // routing below has finished.
        new Handler().postDelayed(new PinResetRunnable(this), 100L);

        switch (pinMode) {

            // create new
            case MODE_CREATE:
                handlePinInput(newPin);
                break;

            case MODE_UNLOCK:
                // unlock with PIN
                submitPinVerification(newPin);
                break;

            // change
            case MODE_CHANGE:
                // In change mode the first entry, made while pinStep is still INIT, verifies the
                // current PIN; once the step has moved to PROMPT or OBSCURE, entries go through
                // the enter-and-confirm steps.
                if (pinStep == PROMPT || pinStep == OBSCURE) {

                    handlePinInput(newPin);

                } else if (pinStep == INIT) {

                    // verify the current PIN first
                    submitPinVerification(newPin);
                }

                break;

            // delete
            case MODE_DELETE:
                // Turning the PIN off also starts by verifying the current PIN.
                submitPinVerification(newPin);
                break;

        }

    }

    @Override
    public void onPinComplete() {

        // Create mode asks with a dialog, unlock mode logs out with RESULT_CANCELED, and change
        // and delete modes close with RESULT_OK.
        switch (pinMode) {

            case MODE_CREATE:

                showAlertDialog(this, null,
                        getString(R.string.pin_create_dialog_content), getString(R.string.pin_create_dialog_yes),
                        getString(R.string.pin_create_dialog_dont_ask),
                        new PinDisableListener(this),
                        new PinEnableListener(this)).show();

                break;

            case MODE_UNLOCK:

                handleResult(RESULT_CANCELED, null, null);

                break;

            default:
                finishWithResultOk();
        }
    }

    @Override
    public Expirable createIdleTimer() {
        // The idle timer is the shared ResidentManager singleton rather than a per-screen object.
        return ResidentManager.INSTANCE;
    }

    @Override
    public void handleResult(int resultCode, String title, String message) {

        hideKeyboard();
        // The result code is stored in the idle timer's retryCount before LogoutManager.logout
        // gets the same code with the title and message.
        idleTimer.retryCount = resultCode;

        pinHelper.logout(resultCode, title, message);
    }

    @Override
    public int getPinLength() {

        // The required length comes from the global PIN policy, not from this screen.
        return PinLockManager.InstanceHolder.INSTANCE.pinPolicy.getPinLength();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Orientation and screen zoom are set before super.onCreate runs.
        setRequestedOrientation(getResources().getInteger(R.integer.default_orientation));
        String tag = ScreenZoomPrefs.TAG;
        ScreenZoomPrefs.Holder.INSTANCE.apply(this, new ScreenZoomSetting());
        super.onCreate(savedInstanceState);

        // The tracker is marked active here and inactive in onDestroy; pinHelper must exist before
        // handleResult or onSessionExpired can run.
        getContextHolder().setActive(true);
        pinHelper = new LogoutManager(this);

        Intent intent = getIntent();
        pinMode = intent.getIntExtra("pin_mode", MODE_UNLOCK);

        switch (pinMode) {

            case MODE_CREATE:

                doneButton.setText(getString(R.string.skip));

                showMessage(getString(R.string.pin_create_title), getString(R.string.pin_create_header));

                // Create mode has nothing to verify and starts at PROMPT; change mode stays at
                // INIT so its first entry checks the current PIN.
                pinStep = PROMPT;

                break;

            case MODE_UNLOCK:

                String logout = getString(R.string.logout);
                // Locale.ENGLISH makes the upper-casing independent of the device locale.
                logout = logout.toUpperCase(Locale.ENGLISH);
                doneButton.setText(logout);

                String title = getString(R.string.pin_verify_title, getString(R.string.app_short_name));

                showMessage(title, formatHtmlHeader(R.string.pin_verify_header));

                break;

            case MODE_CHANGE:

                logout = getString(R.string.cancel);
                logout = logout.toUpperCase(Locale.ENGLISH);
                doneButton.setText(logout);

                showMessage(getString(R.string.pin_change_title), formatHtmlHeader(R.string.pin_verify_current_header));

                break;

            case MODE_DELETE:

                logout = getString(R.string.cancel);
                logout = logout.toUpperCase(Locale.ENGLISH);
                doneButton.setText(logout);

                showMessage(getString(R.string.pin_turn_off_title), formatHtmlHeader(R.string.pin_verify_header));

                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventSetUnlockPin(OrgApiModels.UnlockPinSetRequest.UnlockPinSetResponse event) {

        hideLoading();

        // A reply tagged for another screen is ignored, but the loading indicator has already been
        // hidden.
        if (!event.belongsTo(getContextHolder().activeId)) {
            return;
        }

        if (event.isSuccess()) {

            // On success the lock is marked enabled locally before the screen closes.
            PinLockManager.InstanceHolder.INSTANCE.setLockEnabled(true);
            finishWithResultOk();

        } else {

            showFailure(event);
        }

        event.isSuccess();
        boolean debug = CEApplication.instance.appConfig.debug;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventChangeUnlockPin(OrgApiModels.UnlockPinChangeRequest.UnlockPinChangeResponse event) {

        hideLoading();

        if (!event.belongsTo(getContextHolder().activeId)) {
            return;
        }

        if (event.isSuccess()) {

            finishWithResultOk();

        } else {

            showFailure(event);
        }

        event.isSuccess();
        boolean debug = CEApplication.instance.appConfig.debug;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventVerifyUnlockPin(OrgApiModels.UnlockPinVerifyRequest.UnlockPinVerifyResponse event) {

        hideLoading();

        if (!event.belongsTo(getContextHolder().activeId)) {
            return;
        }

        // An unauthorized reply logs out with an authentication-failed message and is not counted
        // as an attempt.
        if (AppUtils.isUnauthorized(event)) {

            handleResult(RESULT_CANCELED,

            getString(R.string.authentication_failed_title),

            getString(R.string.authentication_failed_message));

            return;
        }

        boolean isCorrectPin = event.isSuccess();

        // The attempt is counted here; judging the result is left to PinVerifyTask on the UI
        // thread.
        failedAttempts += 1;

        ViewUtils2.runOnUiThread(new PinVerifyTask(this, isCorrectPin));
    }

    /**
     * No hideLoading here: on success the follow-up preference save keeps the indicator up, and
     * its reply in onEventSetAppPreference hides it and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventDeleteUnlockPin(OrgApiModels.UnlockPinDeleteRequest.UnlockPinDeleteResponse event) {

        if (!event.belongsTo(getContextHolder().activeId)) {
            return;
        }

        if (event.isSuccess()) {

            PinLockManager.InstanceHolder.INSTANCE.setLockEnabled(false);
            // After the PIN is removed, the user is recorded as having skipped PIN unlock.
            saveSkipPreference(true);

        } else {

            showFailure(event);
        }

    }

    /**
     * Receives the reply to the request sent by saveSkipPreference.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventSetAppPreference(OrgApiModels.AppPreferencesUpdateRequest.AppPreferencesUpdateResponse event) {

        hideLoading();

        if (!event.belongsTo(getContextHolder().activeId)) {
            return;
        }


        if (event.isSuccess()) {

            finishWithResultOk();

        } else {

            showFailure(event);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (ViewUtils2.hasText(getTrackingLabel())) {
            boolean debug = CEApplication.instance.appConfig.debug;
        }

    }

    @Override
    public void onSessionExpired() {
        // On idle timeout the helper logs out and the screen closes.
        pinHelper.logoutOnTimeout(true);

        finish();
    }

    @Override
    public void startIdleTimer() {
        // Idle checks are scheduled on the main handler shared through PccBaseActivity.
        InactivityTimer.schedule(this, PccBaseActivity.mainHandler);
    }

    /**
     * Example in create mode: entering 1234 at PROMPT stores it and moves to OBSCURE; entering
     * 1234 again sends UnlockPinSetRequest, while entering 1243 shakes with a mismatch error. Any
     * other step, INIT included, does nothing.
     */
    public final void handlePinInput(String pin) {

        switch (pinStep) {

            // prompt for new pin
            case PROMPT: {

                String label = "";
                switch (pinMode) {

                    case MODE_CREATE:
                        label = getString(R.string.pin_confirm_title);
                        showMessage(label, "");
                        break;

                    case MODE_CHANGE:
                        label = getString(R.string.pin_change_title);
                        showMessage(label, formatHtmlHeader(R.string.pin_change_header_confirm));
                        break;
                }

                // Done is disabled while the confirming entry is awaited.
                pinStep = OBSCURE;
                firstPinEntry.encrypt(pin);
                setDoneButtonEnabled(false);
                break;
            }

            case OBSCURE:

                if (pin.equals(firstPinEntry.decrypt())) {

                    // create unlock pin
                    if (pinMode == MODE_CREATE) {

                        showLoading();

                        new OrgApiModels.UnlockPinSetRequest(pin)

                                .withTag(getContextHolder().activeId)

                                .execute();
                    }

                    // change
                    else if (pinMode == MODE_CHANGE) {

                        showLoading();

                        // The old PIN is the one verified at the INIT step; the new PIN is the
                        // confirmed entry.
                        new OrgApiModels.UnlockPinChangeRequest(confirmPinEntry.decrypt(), pin)

                                .withTag(getContextHolder().activeId)

                                .execute();
                    }

                } else {

                    CharSequence header = getString(R.string.pin_not_match_header);
                    if (pinMode == MODE_CHANGE) {
                        // In change mode the mismatch header asks for the new PIN again, formatted
                        // with the user's name.
                        header = formatHtmlHeader(R.string.pin_change_header_new);
                    }

                    showShakeError(getString(R.string.pin_not_match_title), header);
                }

                // Reached on both match and mismatch: the step returns to PROMPT and the stored
                // first entry is cleared, so a mismatch restarts from the first entry.
                pinStep = PROMPT;
                firstPinEntry.encrypt("");
                setDoneButtonEnabled(true);
                break;
        }

    }

    public final void submitPinVerification(final String pin) {

        showLoading();

        // Kept so a later change request can send it as the old PIN.
        confirmPinEntry.encrypt(pin);

        new OrgApiModels.UnlockPinVerifyRequest(pin)

                .withTag(getContextHolder().activeId)

                .execute();
    }

    public final void showFailure(BaseResponse response) {

        // Bus handlers run off the UI thread, so the failure display is posted to it.
        ViewUtils2.runOnUiThread(new PinFailureTask(this, response));
    }

    public final void saveSkipPreference(boolean skipPu) {

        showLoading();

        ArrayList<KeyValueEntry> list = new ArrayList<KeyValueEntry>();
        // The flag is stored as "Y" or "N" in the "USER" preference scope.
        list.add(new KeyValueEntry("ce_user_skipped_pin_unlock", skipPu ? "Y" : "N"));

        new OrgApiModels.AppPreferencesUpdateRequest("USER", list)

                .withTag(getContextHolder().activeId)

                .execute();
    }

    public final void finishWithResultOk() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills the string's format argument with the signed-in name and parses the result as HTML;
     * for example, a name X-Y becomes X&#8209;Y, a non-breaking hyphen.
     */
    public final CharSequence formatHtmlHeader(int resid) {

        String loggedName = ResidentManager.INSTANCE.getNameLabel();
        DecimalFormat decimalFormat = AppUtils.DECIMAL_FORMAT;

        // keep hyphenated names on one line
        String resName = loggedName.contains("-") ? loggedName.replaceAll("-", "&#8209;") : loggedName;
        String text = getString(resid, resName);

        // The flags overload of Html.fromHtml exists from API 24; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }

        return Html.fromHtml(text);
    }

    /**
     * Unlock mode gets null, so onStart's hasText check fails for it.
     */
    public final String getTrackingLabel() {

        switch (pinMode) {

            case MODE_CREATE:
                return "Create Unlock PIN";

            case MODE_CHANGE:
                return "Change Unlock PIN";

            case MODE_DELETE:
                return "Unlock PIN Off";

            default:
                return null;
        }

    }

    @Override
    public void onBackPressed() {
        // Unlock mode cannot be backed out of: the whole task moves to the background and this
        // screen stays on top of it. Create mode closes as skipped, and the other modes use
        // default back handling.
        if (pinMode == MODE_UNLOCK) {

            moveTaskToBack(true);

        } else if (pinMode == MODE_CREATE) {

            // skip
            setResult(RESULT_CANCELED);
            finish();

        } else {

            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because the tracker is only built lazily, by getContextHolder.
        if (contextHolder != null) {
            contextHolder.setActive(false);
        }
        pinHelper.disableSubscriber();

        hideLoading();
    }

    /**
     * The anonymous tracker's key is this activity instance.
     */
    public ActivationTracker getContextHolder() {
        if (contextHolder == null) {
            contextHolder = new ActivationTracker() {
                @Override
                public Object getKey() {
                    return CEPinUnlockActivity.this;
                }
            };
        }
        return contextHolder;
    }

}
