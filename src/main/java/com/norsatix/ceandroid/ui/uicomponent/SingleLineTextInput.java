/*
 * A title label above an editable text field, inflated from view_single_line_text_input and
 * configured from styled attributes. init applies an optional input type, an optional maximum
 * length together with an unsupported-character filter, and an optional typeface loaded by name.
 * It also makes the title's activated state follow the field's focus. The value and plain title
 * setters compare against what is currently displayed, not against the cached fields, so text the
 * user has typed is taken into account. setBindingText adapts any CharSequence to setItemValue.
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

import com.norsatix.ceandroid.R;

import pe.cydera.UnsupportedCharInputFilter;
import pe.resources.AppResources;
import pe.resources.ResourceStyleables;
import filters.ui.UiUtils;
import pe.view.ViewUtils2;

/**
 * A UI component that displays a string with a title prefix.
 */
public class SingleLineTextInput extends LinearLayout {

    public TextView titleView;
    public EditText inputView;

    public String title;
    public String value;

    public SingleLineTextInput(Context context) {
        super(context);
        init(context, null);
    }

    public SingleLineTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SingleLineTextInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        String hint = null;
        // -1 marks an attribute that was not given; in that case the EditText keeps its own input
        // type and filters.
        int inputType = -1;
        int maxLength = -1;
        String typefaceName = null;

        if (attrs != null) {
            final TypedArray array = context.getTheme().obtainStyledAttributes(
                    attrs, ResourceStyleables.SingleLineTextInput, 0, 0);
            try {
                title = array.getString(3);
                value = array.getString(4);
                hint = array.getString(0);
                inputType = array.getInt(2, -1);
                maxLength = array.getInt(1, -1);
                typefaceName = array.getString(5);
            } finally {
                array.recycle();
            }
        }

        LayoutInflater.from(context).inflate(R.layout.view_single_line_text_input, this, true);
        titleView = (TextView) findViewById(R.id.input_title);
        inputView = (EditText) findViewById(R.id.input_value);

        titleView.setText(title);
        inputView.setText(value);

        if (inputType != -1) {
            inputView.setInputType(inputType);
        }

        // The filters are replaced only when a maximum length is given, so without one the
        // UnsupportedCharInputFilter is not installed either. For example, maxLength 20 caps input
        // at 20 characters and also runs the character filter.
        if (maxLength != -1) {
            inputView.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength),
                    new UnsupportedCharInputFilter()
            });
        }

        // Mirroring focus into the title's activated state lets an activated-state style highlight
        // the title while the field is being edited.
        ViewUtils2.setFocusChangeListener(inputView, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                titleView.setActivated(hasFocus);
            }
        });

        // A missing or empty typeface name keeps the layout's default typeface.
        if (typefaceName != null && typefaceName.length() > 0) {
            Typeface typeface = UiUtils.loadTypeface(context, typefaceName);
            inputView.setTypeface(typeface);
        }

        setHint(hint);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * Returns the live EditText content, including typing, whereas the value field only changes
     * through setItemValue.
     */
    public String getValue() {
        return inputView.getText().toString();
    }

    /**
     * A null text is passed on as null, which clears the field.
     */
    public void setBindingText(CharSequence text) {
        String value = text == null ? null : text.toString();
        setItemValue(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        titleView.setEnabled(enabled);
        inputView.setEnabled(enabled);
    }

    public void setHint(String hint) {
        setHint(hint, R.color.primaryTextDisabledColor);
    }

    public void setHint(String hint, int hintColorRes) {
        inputView.setHint(hint);
        inputView.setHintTextColor(AppResources.getColor(getContext(), hintColorRes));
    }

    public void setItemTitle(String title) {
        // null is compared as "" against the displayed text, so changing between null and an empty
        // title does not reset the view.
        if (!TextUtils.equals(title == null ? "" : title, titleView.getText())) {
            this.title = title;
            titleView.setText(title);
        }
    }

    /**
     * Unlike the other overloads, this one compares with the cached title field and stores only
     * the plain string, without spans.
     */
    public void setItemTitle(Spannable title) {
        if (!TextUtils.equals(title, this.title)) {
            this.title = title == null ? null : title.toString();
            titleView.setText(title);
        }
    }

    public void setItemTitle(String title, Typeface typeface) {
        if (!TextUtils.equals(title == null ? "" : title, titleView.getText())) {
            this.title = title;
            titleView.setText(title);
            titleView.setTypeface(typeface);
        }
    }

    public void setItemValue(String value) {
        // Comparing with the current field content skips setText when the value is already shown,
        // so text watchers are not notified for an unchanged value.
        if (!TextUtils.equals(value == null ? "" : value, inputView.getText())) {
            this.value = value;
            inputView.setText(value);
        }
    }
}
