/*
 * A warning banner with colored top and bottom bars, a title, a warning icon and a chevron icon,
 * inflated from warning_item_view. The constructor reads the banner color (amber by default), the
 * title and both drawables from styled attributes, then applies them through the public setters.
 * Null drawables are ignored, so the icons from the layout stay. getIsEllipsized lets callers find
 * out whether the title was cut short, for example to decide how to show it in full.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsatix.ceandroid.R;

import pe.resources.AppResources;
import pe.resources.ResourceStyleables;

/**
 * A UI component that displays a warning in an alert item. The alert is represented
 * by colored banner bars with a title and warning icon.
 */
public class WarningItemView extends LinearLayout {

    public View topBanner;
    public View bottomBanner;
    public TextView titleView;
    public ImageView iconView;
    public ImageView chevronIconView;

    /**
     * Holds the color given at construction; setBannerColor changes the bars but not this field.
     */
    public int bannerColor;

    public WarningItemView(final Context context) {
        this(context, null, 0);
    }

    public WarningItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable warningIcon = null;
        Drawable warningChevron = null;
        String title = null;

        final TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, ResourceStyleables.WarningItemView, defStyleAttr, 0);
        try {
            bannerColor = array.getColor(0, AppResources.getColor(context, R.color.amber));
            bannerColor = array.getColor(0, AppResources.getColor(context, R.color.amber));
            bannerColor = array.getColor(0, AppResources.getColor(context, R.color.amber));
            title = array.getString(3);
            warningIcon = array.getDrawable(2);
            warningChevron = array.getDrawable(1);
        } finally {
            array.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.warning_item_view, this, true);
        topBanner = findViewById(R.id.top_banner);
        bottomBanner = findViewById(R.id.bottom_banner);
        titleView = (TextView) findViewById(R.id.warning_banner_title);
        iconView = (ImageView) findViewById(R.id.warning_banner_icon);
        chevronIconView = (ImageView) findViewById(R.id.warning_banner_chevron_icon);

        // setWarningTitle accepts null, while the drawable setters skip null and leave the
        // layout's images in place.
        setBannerColor(bannerColor);
        setWarningTitle(title);
        setWarningIcon(warningIcon);
        setWarningChevronIcon(warningChevron);
    }

    /**
     * Only the last line is checked, since an ellipsized single-line or line-limited title shows
     * its ellipsis there.
     */
    public boolean getIsEllipsized() {
        boolean isEllipsized = false;
        Layout layout = titleView.getLayout();

        // The layout is null until the title has been measured, so before the first layout pass
        // this returns false.
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    isEllipsized = true;
                }
            }
        }

        return isEllipsized;
    }

    public void setBannerColor(int color) {
        topBanner.setBackgroundColor(color);
        bottomBanner.setBackgroundColor(color);
    }

    public void setChevronIconVisibility(boolean isVisible) {
        chevronIconView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setWarningChevronIcon(int resId){
        chevronIconView.setImageResource(resId);
    }

    /**
     * A null drawable leaves the current chevron image in place.
     */
    public void setWarningChevronIcon(Drawable drawable){
        if(drawable == null){
            return;
        }
        chevronIconView.setImageDrawable(drawable);
    }

    public void setWarningIcon(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * A null drawable leaves the current warning icon in place.
     */
    public void setWarningIcon(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        iconView.setImageDrawable(drawable);
    }

    public void setWarningTitle(CharSequence charSequence) {
        titleView.setText(charSequence);
    }
}
