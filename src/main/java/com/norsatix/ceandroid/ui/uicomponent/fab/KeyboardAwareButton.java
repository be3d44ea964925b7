/*
 * Makes a Material button stay INVISIBLE while the soft keyboard is showing and return to the
 * visibility last asked for once it closes. setVisibility records each request in
 * requestedVisibility and applies it only when no keyboard is up. A keyboard listener re-applies
 * the stored request whenever the keyboard state flips.
 */
package com.norsatix.ceandroid.ui.uicomponent.fab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import filters.listeners.KeyboardVisibilityDetector;
import filters.listeners.VisibilityListener;

public class KeyboardAwareButton extends MaterialButton {

    public boolean keyboardShowing;
    public int requestedVisibility;
    public KeyboardVisibilityDetector keyboardObserver;

    public KeyboardAwareButton(Context context) {
        super(context);
        setup(context);
    }

    public KeyboardAwareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public KeyboardAwareButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    private void setup(Context context) {
        // Returns early if a detector already exists, so one button registers one listener.
        if (keyboardObserver != null) {
            return;
        }
        // Taken from the current state, so the first keyboard change has a request to restore.
        requestedVisibility = getVisibility();
        keyboardObserver = new KeyboardVisibilityDetector(context, getRootView());
        keyboardShowing = keyboardObserver.keyboardVisible;
        keyboardObserver.addListener(new VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible)
            {
                // Repeated reports of the same state are ignored; a real change re-runs
                // setVisibility with the stored request, which then hides or restores the button.
                if (keyboardVisible != keyboardShowing) {
                    keyboardShowing = keyboardVisible;
                    KeyboardAwareButton.this.setVisibility(requestedVisibility);
                }
            }
        });
    }

    public boolean getIsKeyboardShowing() {
        return keyboardShowing;
    }


    @Override
    public void setVisibility(int visibility) {
        requestedVisibility = visibility;
        // The request is saved even while the button is hidden, so it takes effect when the
        // keyboard closes.
        super.setVisibility(getIsKeyboardShowing() ? INVISIBLE : visibility);
    }
}
