/*
 * Row view with an optional icon, a title and a value, configured from XML attributes and later
 * through setters. init reads the styled attributes and inflates the layout. It then routes each
 * attribute through the same setters that callers use, so both paths share the null and visibility
 * rules. The title and icon setters ignore null, and a null value hides the value view.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsatix.ceandroid.R;

import pe.resources.ResourceStyleables;

/**
 * Generic item view with an optional icon, a title and an item value.
 */
public class ItemView extends LinearLayout {
    public TextView titleView;
    public TextView valueView;
    public ImageView iconView;
    public CharSequence title;
    public CharSequence value;
    public Boolean iconVisible;
    public Drawable icon;

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        // Styleable indexes read below: 0 icon visibility, 1 icon, 2 title, 3 value; icon
        // visibility defaults to false.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, ResourceStyleables.ItemView, defStyle, 0);
        try {
            title = attributes.getString(2);
            value = attributes.getString(3);
            icon = attributes.getDrawable(1);
            iconVisible = attributes.getBoolean(0, false);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            attributes.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.item_view, this, true);
        titleView = findViewById(R.id.title);
        valueView = findViewById(R.id.value);
        iconView = findViewById(R.id.icon);

        // The setters dereference their views without checks, so each is only called when the
        // layout supplied the matching id.
        if (titleView != null) {
            setItemTitle(title);
        }
        if (valueView != null) {
            setItemValue(value);
        }
        if (iconView != null) {
            setIcon(icon);
            setIconVisible(iconVisible);
        }
    }

    public ItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Assumes all three child views were found in the inflated layout.
        titleView.setEnabled(enabled);
        valueView.setEnabled(enabled);
        iconView.setEnabled(enabled);
    }

    public void setIcon(Drawable icon) {
        // A null icon is ignored, so an icon once set cannot be cleared here; visibility is
        // reapplied because it depends on whether an icon exists.
        if(icon == null) return;
        this.icon = icon;
        iconView.setImageDrawable(icon);
        setIconVisible(iconVisible);
    }

    public void setIconVisible(boolean visible) {
        iconVisible = visible;
        // Visible without an icon becomes INVISIBLE, which keeps the icon's space in the row;
        // hidden becomes GONE.
        iconView.setVisibility(visible ? (icon == null ? INVISIBLE : VISIBLE) : GONE);
    }

    public void setItemTitle(CharSequence title) {
        // A null title leaves the current title unchanged.
        if(title == null) return;
        this.title = title;
        titleView.setText(title);
    }

    public void setItemTitle(CharSequence title, Typeface typeface) {
        setItemTitle(title);
        titleView.setTypeface(typeface);
    }

    public void setItemValue(CharSequence value) {
        // Visibility is set before the null check, so null hides the view but keeps the previous
        // text and value.
        valueView.setVisibility(value != null ? View.VISIBLE :View.GONE );
        if (value == null) return;
        this.value = value;
        valueView.setText(value);
    }
}
