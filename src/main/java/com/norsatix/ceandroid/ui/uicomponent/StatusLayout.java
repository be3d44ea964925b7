/*
 * A ConstraintLayout, inflated from view_status_layout, that shows a left text, a mask text and a
 * colored status line, and that moves later children into an inner container. During the inflate
 * in init, itemContainer is still null, so addView puts the layout's own children into this view.
 * After init assigns itemContainer, children added from XML or code go into that container
 * instead. The left text and line color come from styled attributes, with grey as the default line
 * color.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsatix.ceandroid.R;

import pe.resources.ResourceStyleables;

/**
 * Layout with a left text, a text mask and a colored status line. Child views are added
 * to an inner item container once it has been inflated.
 */
public class StatusLayout extends ConstraintLayout {

    public ViewGroup itemContainer;

    public TextView leftTextView;
    public TextView textMaskView;
    public View statusLineView;

    public StatusLayout(Context context) {
        super(context);
        init(context,null,0);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        String leftText = null;
        int statusLineColor;

        // attrs can be null in the one-argument constructor; the styled attributes then resolve
        // from defStyleAttr and the theme, falling back to the defaults given below.
        final TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, ResourceStyleables.StatusLayout, defStyleAttr, 0);
        try {
            leftText = array.getString(0);
            statusLineColor = array.getColor(
                    1,
                    getContext().getResources().getColor(R.color.grey));
        } finally {
            array.recycle();
        }

        // This inflate must run before itemContainer is assigned; otherwise addView would try to
        // place the layout's own children inside a container that does not exist yet.
        LayoutInflater.from(context).inflate(R.layout.view_status_layout, this, true);
        textMaskView = (TextView) findViewById(R.id.text_left_mask);
        leftTextView = (TextView) findViewById(R.id.text_left);
        statusLineView = findViewById(R.id.view_status_line);
        itemContainer = (ViewGroup) findViewById(R.id.view_item_container);

        setLeftText(leftText);
        setStatusLineColor(statusLineColor);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A null itemContainer means the view is still inflating its own layout in init.
        if (itemContainer == null) {
            super.addView(child, index, params);
        } else {
            itemContainer.addView(child, index, params);
        }
    }

    /**
     * null is ignored, so the text set by the layout stays; pass an empty string to clear it.
     */
    public void setLeftText(String text) {
        if (text == null) {
            return;
        }
        leftTextView.setText(text);
    }

    public void setStatusLineColor(int color) {
        statusLineView.setBackgroundColor(color);
    }

    /**
     * Sets the mask text from the format's string resource; TIME_FORMAT_NULL shows empty_string.
     */
    public void setTextMask(TimeFormat timeFormat) {
        textMaskView.setText(timeFormat.getLeftTextMaskRes());
    }

    /**
     * Each time format carries the string resource that setTextMask shows in the mask view.
     */
    public enum TimeFormat {
        TIME_FORMAT_NULL(R.string.empty_string),
        TIME_FORMAT_12(R.string.status_view_left_text_mask_time_format_12),
        TIME_FORMAT_24(R.string.status_view_left_text_mask_time_format_24),
        TIME_FORMAT_PRN(R.string.status_view_left_text_mask_time_format_prn);

        private int leftTextMaskRes;

        TimeFormat(int leftTextMaskRes) {
            this.leftTextMaskRes = leftTextMaskRes;
        }

        public int getLeftTextMaskRes() {
            return leftTextMaskRes;
        }
    }
}
