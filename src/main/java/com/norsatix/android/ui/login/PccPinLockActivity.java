/*
 * Holds the shared logic of a PIN entry screen. onCreate wires the number keyboard, progress
 * indicator, done button and two text fields. The typed PIN lives in an EncryptedValue, and
 * refreshPhase sets the indicator from its decrypted length. Error feedback goes through
 * showShakeError, which uses applyErrorState to switch the keyboard and indicator into mismatch
 * colors when the shake starts and back when it ends. Subclasses decide what a finished PIN does
 * through onPinComplete. The done button and the delayed reset hand this activity to listener and
 * runnable classes.
 */
package com.norsatix.android.ui.login;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.android.ui.uicomponent.NumberKeyboardView;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PhaseIndicatorView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.R.id;
import com.norsatix.ceandroid.R.layout;
import com.norsatix.ceandroid.R.string;
import filters.ui.UiUtils;
import pe.resources.AppResources;
import filters.login.PinLockListener;
import filters.login.PinResetRunnable;
import filters.security.EncryptedValue;
import pe.view.ViewUtils2;

/**
 * Base class for a PIN lock screen.
 * Shows a number keyboard, a PIN entry indicator, and two message fields.
 */
public abstract class PccPinLockActivity extends PccBaseActivity implements NumberKeyboardView.ButtonPressedListener {


    public PccTextView descriptionText;
    public PhaseIndicatorView phaseIndicator;
    public NumberKeyboardView numberKeyboard;
    public PccTextView doneButton;
    public PccTextView headerText;

    /**
     * Starts as an encrypted empty string from the constructor, so the indicator begins at zero.
     */
    public EncryptedValue<String> pinInput;
    
    /**
     * Static and taking the activity as an argument. With mismatch true the keyboard is disabled
     * and recolored to the mismatch color; with false it is re-enabled in the primary color.
     */
    public static void applyErrorState(PccPinLockActivity activity, boolean mismatch) {
        // Switch between the error and the normal color scheme
        int color = AppResources.getColor(activity, mismatch ? R.color.pinLockMismatchColor : R.color.pinLockPrimaryColor);
        activity.numberKeyboard.setPrimaryColor(color);
        activity.numberKeyboard.setSecondaryColor(color);
        activity.numberKeyboard.setEnabled(!mismatch);
        activity.phaseIndicator.setActiveColor(mismatch ? R.color.pinLockMismatchColor : R.color.pinLockPrimaryColor);
    }

    public abstract void onPinComplete();

    /**
     * Posts PinResetRunnable 100 ms later on a Handler bound to the calling thread's looper,
     * instead of resetting at once.
     */
    public void resetAfterDelay(String completedInput) {
        Handler handler = new Handler();
        handler.postDelayed(new PinResetRunnable(this), 100);
    }

    /** Allow host to override the required PIN length */
    public int getPinLength() {
        // Default length of 6; subclasses may override, and onCreate clamps the value for the
        // indicator.
        return 6;
    }

    public PccPinLockActivity() {
    	EncryptedValue<String> v = new EncryptedValue<String>();
    	// Encrypting "" up front means pinInput is never left without a value.
    	v.encrypt("");
    	pinInput = v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep the system orientation.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(layout.activity_pin_lock);

        //number keyboard
        numberKeyboard = (NumberKeyboardView) findViewById(id.number_keyboard);
        numberKeyboard.setOnButtonPressedListener(this);

        phaseIndicator = (PhaseIndicatorView) findViewById(id.phase_indicator);
        // Clamps the indicator to 1..9 phases: a length of 6 gives 6, 12 gives 9, and 0 gives 1.
        int maxPhase = getPinLength() > 9 ? 9 : (getPinLength() >= 1 ? getPinLength() : 1);
        phaseIndicator.setMaxPhase(maxPhase);

        //done button
        doneButton = (PccTextView) findViewById(id.done_button);
        ViewUtils2.setOnClickListener(doneButton, new PinLockListener(this));
        doneButton.setTypeface(UiUtils.loadTypeface(this, getString(string.font_medium)));

        headerText = (PccTextView) findViewById(id.header_text);
        headerText.setTypeface(UiUtils.loadTypeface(this, getString(string.font_medium)));
        descriptionText = (PccTextView) findViewById(id.description_text);
        descriptionText.setTypeface(UiUtils.loadTypeface(this, getString(string.font_normal)));

        // apply initial state
        refreshPhase();
    }

    /**
     * Set the enabled state of the "done" button
     */
    public void setDoneButtonEnabled(boolean enabled) {
        doneButton.setEnabled(enabled);
        // The text color follows the enabled state, so a disabled button also looks disabled.
        doneButton.setTextColor(AppResources.getColor(this, enabled ? R.color.pinLockPrimaryColor : R.color.pinLockDisabledTextColor));
    }

    /**
     * Display a shaking error message
     */
    public void showShakeError(CharSequence header, CharSequence subheader) {
        headerText.setText(header);
        descriptionText.setText(subheader);
        // Short wiggle for feedback
        Animation shake = AnimationUtils
                .loadAnimation(this, R.anim.shake_horizontal);
        // The listener is set right after startAnimation. The animation only begins on the view's
        // next draw, so the start and end callbacks below still fire.
        phaseIndicator.startAnimation(shake);

        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Switch mode back to primary color scheme
                applyErrorState(PccPinLockActivity.this, false);
                // Header and description go back to the general primary text color, not the PIN
                // lock color.
                int primary = AppResources.getColor(PccPinLockActivity.this, R.color.primaryText);
                headerText.setTextColor(primary);
                descriptionText.setTextColor(primary);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
                // Switch mode to secondary color scheme for error handling
                applyErrorState(PccPinLockActivity.this, true);
                // The texts take the same mismatch color as the keyboard while the shake runs.
                int color = AppResources.getColor(PccPinLockActivity.this, R.color.pinLockMismatchColor);
                headerText.setTextColor(color);
                descriptionText.setTextColor(color);
            }
        });
    }

    /**
     * Display a message, without animation
     */
    public void showMessage(CharSequence header, CharSequence subheader) {
        headerText.setText(header);
        descriptionText.setText(subheader);
    }

    public final void refreshPhase() {
        // A null decrypted value counts as length 0.
        int size = pinInput.decrypt() == null ? 0 : pinInput.decrypt().length();
        phaseIndicator.setActivePhase(size);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        // Layout and container ids are the same view.
        return id.pin_lock_layout;
    }

    @Override
    public int getContainerId() {
        return id.pin_lock_layout;
    }

    @Override
    public void handleResult(int resultCode, String fragmentTag, String result) {

    }

}
