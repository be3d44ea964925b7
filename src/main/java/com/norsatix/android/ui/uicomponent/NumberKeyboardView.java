/*
 * Provides a ten-digit keypad with action and backspace keys, inflated from a layout, whose digit
 * and backspace presses edit the PIN held by a PccPinLockActivity. Attributes supply the colors,
 * key icons and optional font asset paths; refreshKeys then styles every key and binds its click
 * listener, and each setter calls it again so changes show at once. The listener given to
 * setOnButtonPressedListener is cast to PccPinLockActivity on each press, so it must be that
 * activity. After each digit the activity refreshes its phase, and once the entered PIN reaches
 * getPinLength() it is passed to resetAfterDelay.
 */
package com.norsatix.android.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsatix.android.ui.login.PccPinLockActivity;

import java.util.Objects;

import com.norsatix.ceandroid.R;
import filters.ui.UiUtils;
import pe.view.ViewUtils2;

public class NumberKeyboardView extends LinearLayout {

    /**
     * The index in this array is the digit that key types, so key_0 must come first.
     */
    public final int[] keyIds = new int[]{
            R.id.key_0, R.id.key_1, R.id.key_2,
            R.id.key_3, R.id.key_4, R.id.key_5,
            R.id.key_6, R.id.key_7, R.id.key_8,
            R.id.key_9};

    /**
     * Without an attribute set both colors stay 0, which Android treats as fully transparent,
     * because the defaults are read only along with the attributes.
     */
    public int primaryColor;
    public int secondaryColor;
    public Drawable actionButtonIcon;
    public Drawable backspaceButtonIcon;
    public ButtonPressedListener buttonPressedListener;
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;

    /**
     * Kept for the resource lookups in refreshKeys.
     */
    public Context context;

    public NumberKeyboardView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Inflates the layout before reading attributes so refreshKeys can find the keys; the
     * TypedArray is recycled in finally even when a font fails to load.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.number_keyboard_view, this);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumberKeyboardView, 0, 0);
            try {
                primaryColor = a.getColor(R.styleable.NumberKeyboardView_primaryColor, context.getResources().getColor(R.color.primaryColor));
                // The secondary color falls back to the same primaryColor resource as the primary
                // color.
                secondaryColor = a.getColor(R.styleable.NumberKeyboardView_secondaryColor, context.getResources().getColor(R.color.primaryColor));
                actionButtonIcon = a.getDrawable(R.styleable.NumberKeyboardView_actionButtonIcon);
                backspaceButtonIcon = a.getDrawable(R.styleable.NumberKeyboardView_backspaceButtonIcon);
                final String customFontPaths[] = new String[2];
                customFontPaths[0] = a.getString(R.styleable.NumberKeyboardView_primaryTextCustomFont);
                customFontPaths[1] = a.getString(R.styleable.NumberKeyboardView_secondaryTextCustomFont);

                try {
                    // A font failure is rethrown as IllegalArgumentException naming the path,
                    // which aborts construction of the view.
                    if (!TextUtils.isEmpty(customFontPaths[0])) {
                        primaryTypeface = UiUtils.loadTypeface(this.context, customFontPaths[0]);
                    }
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException("Unable to load specified custom font: " + customFontPaths[0], e);
                }

                try {
                    if (!TextUtils.isEmpty(customFontPaths[1])) {
                        secondaryTypeface = UiUtils.loadTypeface(this.context, customFontPaths[1]);
                    }
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException("Unable to load specified custom font: " + customFontPaths[1], e);
                }
            } finally {
                a.recycle();
            }
        }
        refreshKeys();
    }

    public ButtonPressedListener getButtonPressedListener() {
        return buttonPressedListener;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setActionButtonIcon(Drawable actionButtonIcon) {
        this.actionButtonIcon = actionButtonIcon;
        refreshKeys();
    }

    public void setBackSpaceButtonIcon(Drawable backspaceButtonIcon) {
        this.backspaceButtonIcon = backspaceButtonIcon;
        refreshKeys();
    }

    /**
     * Refreshing copies the new enabled state onto each key; icon keys without an icon stay
     * disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshKeys();
    }

    public void setOnButtonPressedListener(ButtonPressedListener buttonPressedListener) {
        this.buttonPressedListener = buttonPressedListener;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        refreshKeys();
    }

    public void setPrimaryTypefaceFromFont(final Typeface primaryTypeface) {
        this.primaryTypeface = primaryTypeface;
        refreshKeys();
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
        refreshKeys();
    }

    public void setSecondaryTypefaceFromFont(final Typeface secondaryTypeface) {
        this.secondaryTypeface = secondaryTypeface;
        refreshKeys();
    }

    /**
     * Reloads the label array on every digit; a digit with no entry in that array gets an empty
     * label.
     */
    public final void refreshKeys() {
        for (int digit = 0; digit < keyIds.length; digit++) {
            ViewGroup key = (ViewGroup) findViewById(keyIds[digit]);
            // Copied per iteration so that each listener appends its own digit.
            final int pressedDigit = digit;
            ViewUtils2.setClickListener(key, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonPressedListener != null) {
                        String digitText = String.valueOf(pressedDigit);
                        PccPinLockActivity pinLockActivity = (PccPinLockActivity) buttonPressedListener;
                        // The new PIN is stored before refreshPhase so the activity sees it; once
                        // its length equals getPinLength(), the full PIN goes to resetAfterDelay.
                        pinLockActivity.pinInput.set(pinLockActivity.pinInput.get() + digitText);
                        pinLockActivity.refreshPhase();
                        if (pinLockActivity.pinInput.get() != null
                                && pinLockActivity.pinInput.get().length() == pinLockActivity.getPinLength()) {
                            pinLockActivity.resetAfterDelay(pinLockActivity.pinInput.get());
                        }
                    }
                }
            });
            key.setEnabled(isEnabled());
            // Both the digit view and the label view are cast to PccTextView, so the key layout
            // must use that class for both.
            TextView text = (PccTextView) key.findViewById(R.id.key_button);
            text.setText(String.valueOf(digit));
            text.setTextColor(primaryColor);
            if (primaryTypeface != null) {
                text.setTypeface(primaryTypeface);
            }
            text = (PccTextView) key.findViewById(R.id.key_text);
            String[] digits = this.context.getResources().getStringArray(R.array.number_keyboard_text);
            text.setText(digit >= 0 && digit < digits.length ? digits[digit] : "");
            text.setTextColor(secondaryColor);
            if (secondaryTypeface != null) {
                text.setTypeface(secondaryTypeface);
            }
        }

        // The action key is enabled only when an icon is set, and that icon is tinted with the
        // primary color.
        ViewGroup key = (ViewGroup) findViewById(R.id.key_action);
        AppCompatImageView actionButtonDrawable = (AppCompatImageView) key.findViewById(R.id.key_action_icon);
        if (actionButtonIcon != null) {
            actionButtonDrawable.setImageDrawable(actionButtonIcon);
            actionButtonDrawable.setColorFilter(primaryColor);
            key.setEnabled(isEnabled());
        } else {
            key.setEnabled(false);
        }
        ViewUtils2.setClickListener(key, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonPressedListener != null) {
                    // No action is bound to this key
                    Objects.requireNonNull((PccPinLockActivity) buttonPressedListener);
                }
            }
        });

        key = (ViewGroup) findViewById(R.id.key_backspace);
        AppCompatImageView backspaceButton = (AppCompatImageView) key.findViewById(R.id.key_backspace_icon);
        if (backspaceButtonIcon != null) {
            backspaceButton.setImageDrawable(backspaceButtonIcon);
            backspaceButton.setColorFilter(primaryColor);
            key.setEnabled(isEnabled());
        } else {
            key.setEnabled(false);
        }
        ViewUtils2.setClickListener(key, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the last character only when there is one, so a press on an empty PIN
                // does nothing and skips refreshPhase.
                if (buttonPressedListener != null) {
                    PccPinLockActivity pinLockActivity = (PccPinLockActivity) buttonPressedListener;
                    String enteredPin = pinLockActivity.pinInput.get();
                    if (enteredPin != null && enteredPin.length() != 0) {
                        pinLockActivity.pinInput.set(enteredPin.substring(0, enteredPin.length() - 1));
                        pinLockActivity.refreshPhase();
                    }
                }
            }
        });
    }

    /**
     * Carries no methods; every call goes through the cast to PccPinLockActivity.
     */
    public interface ButtonPressedListener {
    }
}
