/*
 * Wraps an editable field with a title label, inflated from view_multi_line_text_input and first
 * filled from XML attributes. init reads the title, value, hint and an optional length limit. It
 * also adds a focus listener that marks the title activated while the field has focus.
 * setBindingText and setItemValue push text in from outside without touching a field whose text
 * already matches, while getValue always reads what the user has typed.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.norsatix.ceandroid.R;

import androidx.core.content.ContextCompat;
import pe.cydera.UnsupportedCharInputFilter;
import pe.resources.ResourceStyleables;
import pe.view.ViewUtils2;

public class MultiLineTextInput extends LinearLayout {

    public TextView titleView;
    public EditText inputView;

    public CharSequence title;
    public String value;

    public MultiLineTextInput(Context context) {
        super(context);
        init(context, null);
    }

    public MultiLineTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MultiLineTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        String hint = null;
        // -1 means no limit; it stays when attributes are absent or the attribute is unset.
        int maxLength = -1;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, ResourceStyleables.MultiLineTextInput, 0, 0);

            try {
                title = a.getString(2);
                value = a.getString(3);
                hint = a.getString(0);
                maxLength = a.getInt(1, -1);
            } finally {
                a.recycle();
            }
        }

        LayoutInflater.from(context).inflate(R.layout.view_multi_line_text_input, this, true);
        titleView = findViewById(R.id.input_title);
        inputView = findViewById(R.id.input_value);

        titleView.setText(title);
        inputView.setText(value);
        // With a limit, this array replaces the field's existing filters and pairs the length cap
        // with the unsupported-character filter; without a limit, the filters from the layout stay
        // as they are.
        if (maxLength != -1) {
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength),
                    new UnsupportedCharInputFilter()});
        }

        ViewUtils2.addOnFocusChangeListener(inputView, new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The title's activated state mirrors the input's focus, so styles keyed on
                // activation follow focus.
                titleView.setActivated(hasFocus);
            }
        });

        // This is called even when hint is null, so the hint color is always set to the disabled
        // text color.
        setHint(hint);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getValue() {
        return inputView.getText().toString();
    }

    /**
     * convert {@link CharSequence} into {@link String} to set the value
     *
     * @param text char sequence
     */
    public void setBindingText(CharSequence text) {
        // A null text passes null on, and setItemValue then sets null on the field, which clears
        // it.
        String value = text == null ? null : text.toString();

        setItemValue(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        titleView.setEnabled(enabled);
        inputView.setEnabled(enabled);
    }

    public void setHint(String text) {
        setHint(text, R.color.primaryTextDisabledColor);
    }

    public void setHint(String text, @ColorRes int color) {
        inputView.setHint(text);
        inputView.setHintTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setItemTitle(Spannable title) {
        // TextUtils.equals compares characters, so a Spannable whose text matches the stored title
        // is skipped even if its spans differ.
        if (!TextUtils.equals(title, this.title)) {
            titleView.setText(this.title = title);
        }
    }

    public void setItemTitle(String title) {
        if (!TextUtils.equals(title, this.title)) {
            titleView.setText(this.title = title);
        }
    }

    public void setItemTitle(String title, Typeface typeface) {
        if (!TextUtils.equals(title, this.title)) {
            titleView.setText(this.title = title);
            // The typeface is applied only when the title text changes.
            titleView.setTypeface(typeface);
        }
    }

    public void setItemValue(String value) {
        // this.value tracks only values set here, and typing does not update it. getValue reads
        // the view, so the new value is compared against the view's current text.
        this.value = value;
        // Skipping equal text keeps the cursor where it is and avoids firing text watchers again.
        if (!TextUtils.equals(inputView.getText(), value)) {
            inputView.setText(value);
        }
    }
}
