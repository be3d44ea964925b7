/*
 * Shows a small badge that is either a text label or an alert icon, inflated from a data-binding
 * layout into this RelativeLayout. Each setter that changes the text or the alert flag ends in
 * updateVisibility, which recomputes the state from both fields, so the setters can run in any
 * order. Non-empty text takes precedence over the icon, and with neither the whole view is GONE.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.norsatix.ceandroid.R;

import pe.jalnenor.BadgeAlertBinding;
import androidx.databinding.DataBindingUtil;
import pe.resources.AppResources;
import pe.resources.ResourceStyleables;

public class BadgeView extends RelativeLayout {

    public boolean badgeAlertVisible;
    public String badgeText;
    public BadgeAlertBinding binding;

    public BadgeView(Context context) {
        super(context);
        init(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {

        // Inflation comes first because every setter below reads binding.
        binding = (BadgeAlertBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.badge_view, this, true);

        if (attrs != null) {

            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                    ResourceStyleables.BadgeView, 0, 0);

            try {
                // Attributes are read by their position in the ResourceStyleables.BadgeView array.
                // Each setter that calls updateVisibility recomputes from scratch, so only the
                // final combination of text and flag counts.
                setBadgeText(ta.getString(2));
                setBadgeTextColor(ta.getInteger(3,
                        AppResources.getColor(getContext(), R.color.white)));
                setColorFilter(ta.getInteger(1,
                        AppResources.getColor(getContext(), R.color.critical)));
                setBadgeAlertVisible(ta.getBoolean(0, false));
            } finally {
                ta.recycle();
            }
        } else {
            // Without XML attributes the empty text and the still-false flag leave the badge GONE.
            setBadgeText("");
        }
    }

    public final void updateVisibility() {
        // TextUtils.isEmpty treats null as empty, so a missing text attribute falls through to the
        // icon check.
        if (!TextUtils.isEmpty(badgeText)) {
            setVisibility(VISIBLE);
            binding.badgeAlertText.setVisibility(VISIBLE);
            binding.badgeAlertIcon.setVisibility(GONE);
        } else if(badgeAlertVisible) {
            setVisibility(VISIBLE);
            binding.badgeAlertText.setVisibility(GONE);
            binding.badgeAlertIcon.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setBadgeText(String text) {
        this.badgeText = text;
        binding.setAlertText(text);
        updateVisibility();
    }

    public void setBadgeTextColor(int colorRes) {
        // The value goes straight to setTextColor, so it is a packed color, as init passes with
        // the resolved white.
        binding.badgeAlertText.setTextColor(colorRes);
    }

    public void setColorFilter(int color) {
        // SRC_IN keeps the shape of the text's background drawable and fills it with the given
        // color.
        binding.badgeAlertText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setBadgeCount(int count) {
        // A count of 0 becomes the text "0", which is not empty, so the text badge shows instead
        // of hiding.
        setBadgeText(String.valueOf(count));
    }

    public void setBadgeAlertVisible(boolean badgeAlertVisible) {
        this.badgeAlertVisible = badgeAlertVisible;
        updateVisibility();
    }
}
