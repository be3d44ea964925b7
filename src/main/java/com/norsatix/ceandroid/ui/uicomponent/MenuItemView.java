/*
 * Menu row with a tinted icon, a title and one badge in text, icon or dot style. init inflates the
 * data-bound layout and reads the styled attributes. It then applies the badge matching badgeType,
 * the icon and the title, and starts the row unselected with the badge tint. setSelected and
 * setEnabled recolor the icon background using three color resources. updateBadgeVisibility shows
 * only the badge view of the current type, and only while the row is enabled. Touches are taken by
 * the row itself, and the enabled and selected flags survive state saving.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import com.norsatix.ceandroid.R;

import pe.jalnenor.ItemBadgeBinding;
import pe.solrovan.StringIds;
import pe.resources.ResourceStyleables;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

/**
 * A navigation item view that has an icon and text to describe the action and a
 * badge indicator (text, icon, or dot).
 * <p>
 * Actions have the following members:
 * <ul>
 * <li>itemIcon: The icon view with a background for color state</li>
 * <li>badgeView: Supports a text (default), dot, or icon style presentation.</li>
 * <li>itemTitle: The item description</li>
 * <li>badgeText: The text to display for the text badge style.</li>
 * </ul>
 * <p>
 * The selected state is only applied when keepSelected is set.
 */
public class MenuItemView extends LinearLayout {
    /**
     * The badge fields keep the last values passed to the setters, including values for styles
     * that are not shown.
     */
    public String badgeText = "";
    public Drawable badgeIcon = null;
    public boolean badgeDot;

    public String itemTitle = "";
    public Drawable itemIcon = null;

    /**
     * When false, setSelected never marks the row selected, and the icon keeps the unselected
     * tint.
     */
    public boolean keepSelected;
    public boolean hasDivider;

    /**
     * Applied to the icon view's layout params in onAttachedToWindow; without attributes both stay
     * 0.
     */
    public int iconHeight;
    public int iconWidth;

    /**
     * These are color resource ids, not color values; getColor resolves them each time a tint is
     * applied.
     */
    @ColorRes public int selectedColor;
    @ColorRes public int unselectedColor;
    @ColorRes public int disabledColor;

    @ColorRes public int badgeColor;

    /**
     * 1 means text, 2 icon and 3 dot; other values show no badge view, and 0 also skips badge
     * tinting in setBadgeColor.
     */
    public int badgeType;

    public ItemBadgeBinding binding;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        int iconWidth = this.iconWidth;
        int iconHeight = this.iconHeight;

        // Done on attach so the size from the attributes overrides the layout's icon size.
        ViewGroup.LayoutParams iconSize = binding.itemIcon.getLayoutParams();
        iconSize.width = iconWidth;
        iconSize.height = iconHeight;
        binding.itemIcon.setLayoutParams(iconSize);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (binding.itemIcon.getBackground() != null) {
            // A disabled row gets disabledColor; an enabled one gets the selected or unselected
            // color, based on the current selection.
            binding.itemIcon.getBackground().setColorFilter(
                    getResources().getColor(enabled
                            ? (isSelected() ? selectedColor : unselectedColor)
                            : disabledColor),
                    PorterDuff.Mode.SRC_IN);
        }
        binding.itemTitle.setEnabled(enabled);
        // Badge visibility follows the badge type and the enabled state.
        updateBadgeVisibility();
    }

    /**
     * Bind item title
     *
     * NOTE: Set no title if entry is null
     *
     * @param title item title
     */
    public void setItemTitle(String title) {
        if (title == null) {
            title = "";
        }
        this.itemTitle = title;
        binding.itemTitle.setText(title);
        // Hidden when empty, so a null or empty title takes no space.
        binding.itemTitle.setVisibility(TextUtils.isEmpty(itemTitle) ? GONE : VISIBLE);
    }

    public MenuItemView(Context context) {
        super(context);
        init(context, null);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        binding = (ItemBadgeBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.menu_item_view, this, true);

        if (attrs != null) {
            TypedArray attr = context.getTheme().obtainStyledAttributes(attrs,
                    ResourceStyleables.MenuItemView, 0, 0);

            try {

                // Styleable indexes used below: 0 dot, 1 badge type, 2 divider, 3 badge color, 4
                // badge icon, 5 badge text, 6 selected color, 7 disabled color, 8 item icon, 9
                // icon height, 10 icon width, 11 unselected color, 12 title, 13 keep selected.
                badgeText = attr.getString(5);
                badgeIcon = attr.getDrawable(4);
                badgeDot = attr.getBoolean(0, false);

                itemTitle = attr.getString(12);
                itemIcon = attr.getDrawable(8);

                // The defaults are raw pixel values, 28 high and 30 wide, used when the attributes
                // are absent.
                iconHeight = (int) attr.getDimension(9, 28.0F);
                iconWidth = (int) attr.getDimension(10, 30.0F);
                selectedColor = attr.getResourceId(6,
                        R.color.primaryColor);
                unselectedColor = attr.getResourceId(11,
                        R.color.secondaryText);
                disabledColor = attr.getResourceId(7,
                        R.color.primaryTextDisabledColor);

                badgeColor = attr.getResourceId(3, R.color.critical);

                badgeType = attr.getInt(1, 0);
                // Selection is honored by default when attributes are given, but the field stays
                // false when the view is built without them.
                keepSelected = attr.getBoolean(13, true);
                hasDivider = attr.getBoolean(2, false);

            } finally {
                attr.recycle();
            }
        }

        // Badge styles: 2 = icon, 3 = dot, anything else = text
        switch (badgeType) {

            // Type 0 and any unknown value go through setBadgeText, which stores the text; the
            // text view itself is shown only for type 1.
            default:
                setBadgeText(badgeText);
                break;

            case 2:
                setBadgeIcon(badgeIcon);
                break;

            case 3:
                setBadgeDot(badgeDot);
                break;
        }

        setItemIcon(itemIcon);
        setItemTitle(itemTitle);

        // Sets the icon tint and the normal title typeface for the unselected state.
        setSelected(false);
        setBadgeColor(badgeColor);
    }

    public final void applyColorFilter(View view, @ColorRes int color) {
        // A resource id of 0 means no tint.
        if (color == 0) {
            return; // no color to be applied
        }

        // The background is mutated before tinting so the filter does not change other views that
        // share the same drawable state; the view must already have a background.
        view.setBackground(view.getBackground().mutate());
        view.getBackground().setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_IN);
    }

    public void setBadgeColor(@ColorRes int color) {
        if (badgeType == 0) {
            return;
        }
        // Type 3 tints the dot, type 2 the icon, and any other type the text view.
        applyColorFilter(badgeType == 3
                ? binding.badgeDot
                : badgeType == 2
                ? binding.badgeIcon
                : binding.badgeText, color);
    }

    /**
     * Bind badge dot
     */
    public void setBadgeDot(boolean dot) {
        badgeDot = dot;
        updateBadgeVisibility();
    }

    public void setBadgeDot(boolean dot, @ColorRes int color) {
        setBadgeDot(dot);
        applyColorFilter(binding.badgeDot, color);
    }

    /**
     * Bind badge icon
     */
    public void setBadgeIcon(Drawable icon) {
        // The image view is only updated when a different drawable object is passed.
        if (badgeIcon != icon) {
            badgeIcon = icon;
            binding.badgeIcon.setImageDrawable(icon);
        }
        updateBadgeVisibility();
    }

    public void setBadgeIcon(Drawable icon, @ColorRes int color) {
        setBadgeIcon(icon);
        applyColorFilter(binding.badgeIcon, color);
    }

    /**
     * Bind badge text
     */
    public void setBadgeText(String text) {
        badgeText = text;
        binding.badgeText.setText(text);
        updateBadgeVisibility();
    }

    public void setBadgeText(String text, @ColorRes int color) {
        setBadgeText(text);
        applyColorFilter(binding.badgeText, color);
    }

    public void updateBadgeVisibility() {
        // Each badge shows only for its own type and while the row is enabled; the dot also needs
        // badgeDot to be set.
        binding.badgeText.setVisibility(badgeType == 1 && isEnabled() ? VISIBLE : GONE);
        binding.badgeIcon.setVisibility(badgeType == 2 && isEnabled() ? VISIBLE : GONE);
        binding.badgeDot.setVisibility(badgeType == 3 && badgeDot && isEnabled() ? VISIBLE : GONE);
    }

    public boolean getKeepSelected() {
        return keepSelected;
    }

    public void setItemIcon(Drawable icon) {
        // Mutated so the selection tint stays on this view's copy of the drawable. The drawable
        // becomes the icon view's background, which is what the tint targets.
        itemIcon = icon == null ? null : icon.mutate();
        binding.itemIcon.setBackground(itemIcon);
        // Reapplies the unselected tint to the new drawable.
        setSelected(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never receive touch events
        return true;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            StringIds.IdConstants ids = null;
            // Enabled is restored first. Selection is applied only when enabled, because
            // setSelected would otherwise replace the disabled tint with a selection color.
            boolean enabled = bundle.getBoolean(ids.ID_2);
            boolean selected = bundle.getBoolean(ids.ID_3);
            setEnabled(enabled);
            if (enabled) {
                setSelected(selected);
            }
            // Unwraps the parent's state from the bundle so super receives the type it saved.
            state = bundle.getParcelable(ids.ID_1);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        StringIds.IdConstants ids = null;
        // Wraps the parent's state together with the enabled and selected flags, under the keys
        // read back in onRestoreInstanceState.
        bundle.putParcelable(ids.ID_1, parcelable);
        bundle.putBoolean(ids.ID_2, isEnabled());
        bundle.putBoolean(ids.ID_3, isSelected());
        return bundle;
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection only holds when keepSelected is set. For example, keepSelected false with
        // selected true stores false, tints the icon with the unselected color and keeps the title
        // normal.
        super.setSelected(keepSelected && selected);

        if (binding.itemIcon.getBackground() != null) {
            binding.itemIcon.getBackground().setColorFilter(
                    getResources().getColor(keepSelected && selected
                            ? selectedColor
                            : unselectedColor),
                    PorterDuff.Mode.SRC_IN);
        }

        // Built from the current typeface, so only the bold style flips and the font family is
        // kept.
        binding.itemTitle.setTypeface(
                Typeface.create(binding.itemTitle.getTypeface(),
                        keepSelected && selected ? Typeface.BOLD : Typeface.NORMAL));
    }
}
