/*
 * A title and a detail text that are laid out side by side or stacked, depending on a layout-type
 * attribute read in init. Both layouts provide views with the title and detail ids. The setters
 * compare against the cached title and detail fields and update a TextView only when its text
 * changes. setEnabled passes the enabled state down to both texts.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsatix.ceandroid.R;

import pe.resources.ResourceStyleables;

public class TitleDetailView extends RelativeLayout {

    public TextView titleView;
    public TextView detailView;

    public CharSequence title;
    public CharSequence detail;

    public TitleDetailView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TitleDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TitleDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attribute value 0, which is also the default, selects the horizontal layout; any other
        // value selects the vertical one.
        int layoutType = 0;

        // attrs may be null from the one-argument constructor, in which case only defaults apply.
        final TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, ResourceStyleables.TitleDetailView, defStyleAttr, 0);
        try {
            layoutType = array.getInt(2, 0);
            title = array.getString(0);

            detail = array.getString(1);
        } finally {
            array.recycle();
        }

        LayoutInflater.from(context).inflate(
                (layoutType == 0) ?
                        R.layout.title_detail_view_horizontal: R.layout.title_detail_view_vertical,
                this, true);

        titleView = (TextView) findViewById(R.id.title);
        detailView = (TextView) findViewById(R.id.detail);

        titleView.setText(title);
        detailView.setText(detail);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        titleView.setEnabled(enabled);
        detailView.setEnabled(enabled);
    }

    public void setItemTitle(CharSequence title) {
        if (!TextUtils.equals(title, this.title)) {
            this.title = title;
            titleView.setText(title);
        }
    }

    /**
     * The typeface is applied only together with a changed title; the same title with a new
     * typeface is ignored.
     */
    public void setItemTitle(CharSequence title, Typeface typeface) {
        if (!TextUtils.equals(title, this.title)) {
            this.title = title;
            titleView.setText(title);
            titleView.setTypeface(typeface);
        }
    }

    /**
     * Updates the detail text, with TextUtils.equals treating two nulls as equal.
     */
    public void setItemValue(CharSequence detail) {
        if (!TextUtils.equals(detail, this.detail)) {
            this.detail = detail;
            detailView.setText(detail);
        }
    }
}
