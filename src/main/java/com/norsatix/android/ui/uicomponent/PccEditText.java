/*
 * Extends EditText to apply a font from a typeface attribute, turn off suggestions, autocorrect,
 * the insertion handle and the clipboard menu actions, and report each text change to the hosting
 * Activity as user interaction. Input type changes are rewritten in setRawInputType, and a flag
 * stops the nested setInputType call from rewriting them again.
 */
package com.norsatix.android.ui.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

import com.norsatix.ceandroid.R;
import filters.ui.UiUtils;
import filters.widget.ImeSetup;

public class PccEditText extends AppCompatEditText {

    /**
     * True while setRawInputType is rewriting the input type, so the nested call it triggers
     * returns without recursing.
     */
    public boolean inputTypeUpdating = false;
    /**
     * Set only when the view was created with an Activity context; otherwise text changes report
     * nothing.
     */
    public Activity activity;

    public PccEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public PccEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PccEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ImeSetup imeSetup = new ImeSetup(this);
        imeSetup.setLatinIme();
        imeSetup.setWords();
        // Asks the keyboard to hide its microphone key through a private IME option string.
        imeSetup.editText.setPrivateImeOptions("noMicrophoneKey");

        String typefaceAssetPath = null;

        if (attrs != null) {
            // Reads the app's typeface attribute; an empty or missing value leaves the default
            // font.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.typeface});

            try {
                typefaceAssetPath = a.getString(0);
            } finally {
                a.recycle();
            }
        }

        // Do not overwrite the typeface when rendering in Android Studio
        if (!isInEditMode() && typefaceAssetPath != null && typefaceAssetPath.length() > 0) {
            Typeface customFont = UiUtils.loadTypeface(context, typefaceAssetPath);
            setTypeface(customFont);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hide long touch long press edit view
                try {
                    // Reaches TextView's private editor by reflection and turns off its insertion
                    // controller, the draggable cursor handle. If a field is missing, the
                    // exception is caught and the touch is handled normally.
                    Field field = TextView.class.getDeclaredField("mEditor");
                    field.setAccessible(true);
                    Object editor = field.get(PccEditText.this);
                    field = Class.forName("android.widget.Editor")
                            .getDeclaredField("mInsertionControllerEnabled");
                    field.setAccessible(true);
                    field.set(editor, false);
                } catch (Exception e) {
                    return super.onTouchEvent(event);
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Calls super first, so the text is already updated when the Activity is told of the
        // interaction.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (this.activity != null) {
            activity.onUserInteraction();
        }
    }

    /**
     * Clears autocorrect and autocomplete and adds no-suggestions. With no variation set,
     * visible-password is added, and the typeface is restored afterwards because setInputType can
     * swap it for password variations. Example: plain TYPE_CLASS_TEXT becomes text with the
     * visible-password variation and no suggestions.
     */
    @Override
    public void setRawInputType(int type) {
        super.setRawInputType(type);
        if (!inputTypeUpdating) {
            inputTypeUpdating = true;
            int inputType = getInputType();
            inputType &= ~(InputType.TYPE_TEXT_FLAG_AUTO_CORRECT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
            inputType |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            if ((inputType & InputType.TYPE_MASK_VARIATION) == 0) {
                Typeface original = getTypeface();
                inputType |= InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                setInputType(inputType);
                setTypeface(original);
            } else {
                setInputType(inputType);
            }
            inputTypeUpdating = false;
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Paste, cut, copy and paste-as-plain-text report as handled without acting, so these menu
        // items do nothing.
        switch (id) {
            case android.R.id.paste:
            case android.R.id.cut:
            case android.R.id.copy:
            case android.R.id.pasteAsPlainText:
                return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
