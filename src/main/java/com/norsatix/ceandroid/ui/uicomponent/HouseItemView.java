package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norsatix.ceandroid.R;

import app.databinding.ResidentInfoBinding2;
import pe.resources.ResourceStyleables;
import pe.view.ViewUtils2;

/**
 * This class represents a component that displays a house with optional extra info text and an info icon.
 */
public class HouseItemView extends LinearLayout {

    public ResidentInfoBinding2 residentInfoBinding;

    public HouseItemView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HouseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public HouseItemView(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is not passed to super. It reaches obtainStyledAttributes as the default style
        // resource.
        super(context, attrs);
        initView(context, attrs, defStyle);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyle) {
        residentInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.house_item_view, this, true);

        // attrs is null from the one-argument constructor. The reads below then fall back to null
        // text and false, so the extra info and the icon are hidden.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceStyleables.HouseItemView, 0, defStyle);
        try {
            // Index 0 holds the extra info text and index 2 the icon flag.
            setExtraInfo(a.getString(0));
            setInfoIconVisible(a.getBoolean(2, false));
        } finally {
            a.recycle();
        }
    }

    /**
     * If the extraInfo text is not empty, show view and fill text
     * Otherwise hide it and empty it
     *
     * @param extraInfo extra info text
     */
    public void setExtraInfo(CharSequence extraInfo) {
        // The flag is true when extraInfo is null or empty. In that case the view is hidden and
        // its text cleared.
        boolean hasExtraInfo = !ViewUtils2.isNotEmpty(extraInfo);
        residentInfoBinding.extraInfo.setVisibility(hasExtraInfo ? View.GONE : View.VISIBLE);
        residentInfoBinding.extraInfo.setText(hasExtraInfo ? "" : extraInfo);
    }

    /**
     * If visible is true, show the info icon
     * Otherwise hide it
     *
     * @param visible whether to show the info icon
     */
    public void setInfoIconVisible(boolean visible) {
        residentInfoBinding.infoIcon.setVisibility(visible ? VISIBLE : GONE);
    }
}
