/*
 * Shows a labelled read-only entry made of a title, a value, an optional hint and an optional
 * icon. The views are inflated from list_item_multi_line_display and first filled from XML
 * attributes in init. The public String fields keep the last title, value and hint set through
 * this class, and the setters compare against them to skip unchanged writes. The value and the
 * hint share one slot: setItemValue hides the hint while a value is shown, and brings the hint
 * back through setHint when the value is cleared.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.norsatix.ceandroid.R;

import androidx.core.content.ContextCompat;
import pe.resources.ResourceStyleables;

public class MultiLineDisplayItemView extends LinearLayout {

    public TextView titleView;
    public TextView valueView;
    public TextView hintView;
    public ImageView iconView;

    public boolean iconVisible;
    public String title;
    public String value;
    public String hint;

    public MultiLineDisplayItemView(Context context) {
        super(context);
        init(context, null);
    }

    public MultiLineDisplayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MultiLineDisplayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        String hintStr = null;
        Drawable iconSrc = null;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                    ResourceStyleables.MultiLineDisplayItemView,
                    0, 0);

            try {
                // Without attributes these reads are skipped, so title, value and hint stay null
                // and iconVisible stays false.
                title = a.getString(3);
                value = a.getString(4);
                iconSrc = a.getDrawable(2);
                hintStr = a.getString(0);
                // The true default applies only when attributes exist but this one is absent.
                iconVisible = a.getBoolean(1, true);
            } finally {
                a.recycle();
            }
        }

        LayoutInflater.from(context).inflate(R.layout.list_item_multi_line_display, this, true);
        titleView = findViewById(R.id.info_item_title);
        valueView = findViewById(R.id.info_item_value);
        hintView = findViewById(R.id.info_item_hint);
        iconView = findViewById(R.id.icon);

        // The icon is tinted with the secondary text color on every construction;
        // setIconColorFilter can replace the tint later.
        iconView.setColorFilter(ContextCompat.getColor(context, R.color.secondaryText));
        titleView.setText(title);
        valueView.setText(value);
        if (iconSrc != null) {
            iconView.setImageDrawable(iconSrc);
            iconView.setVisibility(VISIBLE);
        }

        // This runs after the drawable step, so a false flag hides the icon even when a drawable
        // was supplied.
        setIconVisible(iconVisible);
        hintView.setText(hintStr);
        hint = hintStr;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getValue() {
        return valueView.getText().toString();
    }

    /**
     * Only the title and value views follow the enabled state; the hint and icon keep their own.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        titleView.setEnabled(enabled);
        valueView.setEnabled(enabled);
    }

    public void setHint(String text) {
        setHint(text, R.color.secondaryText);
    }

    /**
     * Set hint text for the field
     *
     * @param text  hint text
     * @param color color for hint text, providde R.color.xxx
     */
    public void setHint(String text, @ColorRes int color) {
        // The color is applied before the comparison, so it changes even when the text equals the
        // current hint.
        hintView.setTextColor(ContextCompat.getColor(getContext(), color));

        if (TextUtils.isEmpty(text)) {
            hintView.setText(hint = "");
            hintView.setVisibility(GONE);
        } else if (!TextUtils.equals(text, hint)) {
            hintView.setText(hint = text);
            hintView.setVisibility(VISIBLE);
        }
    }

    public void setIconColorFilter(ColorFilter colorFilter) {
        iconView.setColorFilter(colorFilter);
    }

    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setItemIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setItemTitle(String title) {
        if (!TextUtils.equals(title, this.title)) {
            titleView.setText(this.title = title);
        }
    }

    public void setItemTitle(String title, Typeface typeface) {
        if (!TextUtils.equals(title, this.title)) {
            titleView.setText(this.title = title);
            titleView.setTypeface(typeface);
        }
    }

    public void setItemValue(String value) {
        // Example: with hint "Add note", setItemValue("") hides the value and shows the hint;
        // setItemValue("5") then shows 5 and hides the hint again.
        if (TextUtils.isEmpty(value)) {
            this.value = "";
            valueView.setText("");
            valueView.setVisibility(GONE);
            // This reapplies the stored hint, which also resets its color to the secondary text
            // color; the next line then forces the hint visible whenever it is non-empty.
            setHint(hint);
            hintView.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        } else if (!TextUtils.equals(value, this.value)) {
            valueView.setText(this.value = value);
            valueView.setVisibility(VISIBLE);
            hintView.setVisibility(GONE);
        }
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so they must be set before this
     * call or the drawable draws nothing.
     */
    public void setItemTitleDrawableLeft(Drawable drawable) {
        titleView.setCompoundDrawables(drawable, null, null, null);
    }
}
