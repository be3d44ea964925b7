package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.norsatix.ceandroid.R;

import app.databinding.ResidentInfoBaseBinding;
import pe.resources.ResourceStyleables;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

/**
 * Resident row backed by a data binding.
 */
public class ResidentItemView extends LinearLayout {

    public ResidentInfoBaseBinding binding;

    public ResidentItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ResidentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ResidentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated first because every setter below writes to binding.
        binding = (ResidentInfoBaseBinding) DataBindingUtil.inflate(inflater, R.layout.resident_item_view, this, true);

        // defStyleAttr is passed as the theme attribute, and the default style resource is 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceStyleables.ResidentItemView,
                defStyleAttr, 0);

        try {
            TypedValue val = new TypedValue();

            // The attribute may be a drawable reference or a plain string.
            if (a.getValue(1, val)) {
                // check if it's a drawable resource
                Drawable src;
                int resId = val.resourceId;

                try {
                    // A non-drawable value, or resourceId 0, makes getDrawable throw. The catch
                    // then falls back to the string form.
                    src = getResources().getDrawable(resId, getContext().getTheme());
                } catch (Exception e) {
                    src = null;
                }

                if (src != null) {
                    setImageSrc(src);
                } else if (ViewUtils2.isNotEmpty(val.coerceToString().toString())) {
                    // if the value is not a drawable, use its string form as the image source
                    setImageSrc(val.coerceToString().toString());
                }
            }

            setResidentName(a.getString(4));
            setExtraInfo(a.getString(0));
            setOnLeave(a.getBoolean(3, false));
            setInfoIconVisible(a.getBoolean(2, false));
            // A missing attribute falls back to ItemTitle_Bold.
            setTitleTextAppearance(
                    a.getResourceId(5, R.style.ItemTitle_Bold));
        } finally {
            a.recycle();
        }
    }

    /**
     * Extra info is written to binding.extraInfo and hidden when null or empty.
     */
    public void setExtraInfo(CharSequence extraInfo) {
        boolean notEmpty = ViewUtils2.isNotEmpty(extraInfo);

        binding.extraInfo.setVisibility(notEmpty ? VISIBLE : GONE);
        binding.extraInfo.setText(notEmpty ? extraInfo : "");
    }

    public void setImageSrc(Object src) {
        binding.residentPhoto.setImageSrc(src);
    }

    public void setInfoIconVisible(boolean showInfoIcon) {
        binding.infoIcon.setVisibility(showInfoIcon ? VISIBLE : GONE);
    }

    /**
     * On leave shows binding.onLeaveLabel and onLeaveBadge together.
     */
    public void setOnLeave(boolean onLeave) {
        binding.onLeaveLabel.setVisibility(onLeave ? VISIBLE : GONE);
        binding.onLeaveBadge.setVisibility(onLeave ? VISIBLE : GONE);
    }

    /**
     * The name is written to binding.residentName.
     */
    public void setResidentName(CharSequence name) {
        // set "" if name is null
        binding.residentName.setText(name == null ? "" : name);
    }

    /**
     * The style is applied to binding.residentName.
     */
    public void setTitleTextAppearance(int resId) {
        // if empty resource id provided, use bold style by default.
        binding.residentName.setTextAppearance(getContext(), resId == 0 ? R.style.ItemTitle_Bold : resId);
    }
}
