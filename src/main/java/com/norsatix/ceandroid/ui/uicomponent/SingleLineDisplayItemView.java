/*
 * A row view that shows a title, a value with an optional hint, an optional leading icon and an
 * optional info icon, all inflated from list_item_single_line_display. init reads the styled
 * attributes, if any, into the title and value fields and into local settings, then inflates the
 * layout, finds the child views and applies the settings. Every setter relies on init having found
 * those children. The setItemTitle and setItemValue setters compare against the cached title and
 * value fields, so the TextViews change only when the text differs. Setting an info icon listener
 * changes touch interception so the info icon can receive taps.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsatix.ceandroid.R;

import filters.listeners.CallbackClickListener;
import filters.listeners.ValueCallback;
import pe.resources.AppResources;
import pe.resources.ResourceStyleables;
import pe.view.ViewUtils2;

/**
 * A UI component that displays a string with a title prefix.
 */
public class SingleLineDisplayItemView extends LinearLayout {

    public static final int UNSET = 0;

    public TextView titleView;
    public TextView valueView;
    public ImageView iconView;
    public ImageView infoIconView;

    /**
     * Declared as CharSequence so that it can hold the Spannable passed to
     * setItemTitle(Spannable); the setters compare new titles against this cached value.
     */
    public CharSequence title;
    public String value;

    public ValueCallback infoIconListener;

    /**
     * Read from the attributes with a default of true, but stays false when the view is built
     * without attributes, so init then hides the icon.
     */
    public boolean iconVisible;

    public SingleLineDisplayItemView(Context context) {
        super(context);
        init(context, null);
    }

    public SingleLineDisplayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SingleLineDisplayItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        Drawable icon = null;
        String hint = null;
        boolean showInfoIcon = false;
        TextUtils.TruncateAt ellipsize = null;
        boolean singleLine = false;

        // Maps the ellipsize attribute's integer to a truncation mode. Index 0 means no
        // ellipsizing, and 1 to 4 give START, END, MIDDLE and MARQUEE; for example an attribute
        // value of 2 gives END. Valid attribute values are 0 to 4.
        final TextUtils.TruncateAt[] truncateAtTypes = {
                null,
                TextUtils.TruncateAt.START,
                TextUtils.TruncateAt.END,
                TextUtils.TruncateAt.MIDDLE,
                TextUtils.TruncateAt.MARQUEE};

        if (attrs != null) {
            // The integer indices below are positions in
            // ResourceStyleables.SingleLineDisplayItemView. The finally block recycles the
            // TypedArray even if a read throws.
            final TypedArray array = context.getTheme().obtainStyledAttributes(
                    attrs, ResourceStyleables.SingleLineDisplayItemView, 0, 0);
            try {
                title = array.getString(5);
                value = array.getString(6);
                icon = array.getDrawable(4);
                hint = array.getString(0);
                iconVisible = array.getBoolean(2, true);
                showInfoIcon = array.getBoolean(3, false);
                singleLine = array.getBoolean(7, false);
                ellipsize = truncateAtTypes[array.getInt(1, 0)];
            } finally {
                array.recycle();
            }
        }

        // Attaching to this view makes the layout's children its own children, which the
        // findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.list_item_single_line_display, this, true);
        titleView = findViewById(R.id.info_item_title);
        valueView = findViewById(R.id.info_item_value);
        iconView = findViewById(R.id.icon);
        // Both icons are tinted with the secondary text color whatever drawable they get later.
        iconView.setColorFilter(AppResources.getColor(context, R.color.secondaryText));
        infoIconView = findViewById(R.id.info_icon);
        infoIconView.setColorFilter(AppResources.getColor(context, R.color.secondaryText));

        titleView.setText(title);
        valueView.setText(value);
        valueView.setSingleLine(singleLine);
        valueView.setEllipsize(ellipsize);

        // This only makes the icon visible; setIconVisible(iconVisible) below runs afterwards and
        // decides the final visibility.
        if (icon != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(VISIBLE);
        }
        setInfoIconVisible(showInfoIcon);
        setIconVisible(iconVisible);
        // A null hint clears any hint, but the default hint color is still applied.
        setHint(hint);
    }

    /**
     * Reads the displayed text rather than the cached field, so a Spannable title comes back as a
     * plain string without spans.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getValue() {
        return valueView.getText().toString();
    }

    /**
     * Only intercept touch events on this view if we don't have an info icon click listener
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While no info icon listener is set, every touch goes to this view's own handling and
        // never reaches the children. Once a listener is set, children, including the info icon,
        // receive touches.
        return (infoIconListener == null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        titleView.setEnabled(enabled);
        valueView.setEnabled(enabled);
    }

    public void setHint(String hint) {
        setHint(hint, R.color.primaryTextDisabledColor);
    }

    public void setHint(String hint, int hintColorRes) {
        valueView.setHint(hint);
        valueView.setHintTextColor(AppResources.getColor(getContext(), hintColorRes));
    }

    public void setIconColorFilter(ColorFilter colorFilter) {
        iconView.setColorFilter(colorFilter);
    }

    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A null listener removes the info icon's click handler and makes touches intercepted again;
     * the icon's visibility is left as it is.
     */
    public void setInfoIconListener(ValueCallback infoIconListener) {
        this.infoIconListener = infoIconListener;
        if (infoIconListener == null) {
            ViewUtils2.setClickListener(infoIconView, null);
        } else {
            ViewUtils2.setClickListener(infoIconView, new CallbackClickListener(infoIconListener));
        }
    }

    public void setInfoIconVisible(boolean visible) {
        infoIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A null drawable hides the icon and any other drawable shows it.
     */
    public void setItemIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
        iconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /**
     * Does not update the iconVisible field.
     */
    public void setItemIconVisibility(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setItemTitle(String title) {
        // TextUtils.equals compares content and treats two nulls as equal, so repeating the same
        // title does nothing.
        if (!TextUtils.equals(title, this.title)) {
            this.title = title;
            titleView.setText(title);
        }
    }

    public void setItemTitle(Spannable title) {
        if (!TextUtils.equals(title, this.title)) {
            this.title = title;
            titleView.setText(title);
        }
    }

    /**
     * The typeface is applied only when the title text changes; calling again with the same title
     * and a new typeface leaves the old typeface.
     */
    public void setItemTitle(String title, Typeface typeface) {
        if (!TextUtils.equals(title, this.title)) {
            this.title = title;
            titleView.setText(title);
            titleView.setTypeface(typeface);
        }
    }

    public void setItemValue(String value) {
        if (!TextUtils.equals(value, this.value)) {
            this.value = value;
            valueView.setText(value);
        }
    }

    /**
     * Passing false leaves the current single-line and ellipsize settings unchanged; true forces
     * END truncation.
     */
    public void setSingleLine(boolean singleLine) {
        if (singleLine) {
            valueView.setSingleLine(true);
            valueView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
