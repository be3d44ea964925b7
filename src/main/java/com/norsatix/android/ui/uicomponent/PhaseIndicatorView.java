/*
 * Row or column of indicator icons, one per phase, showing the active phase in the active color.
 * If fillActivatedPhase is set, the phases before it take that color too. init reads count,
 * direction, sizes, icon and color resource ids from attributes, but rebuildIndicators builds
 * nothing until onAttachedToWindow sets attached. Setters called earlier therefore only store
 * values. The size, icon, padding and phase setters rebuild all children, while the two color
 * setters only recolor existing children through updateColors. Each indicator's size and weight
 * follow this view's own layout params.
 */
package com.norsatix.android.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pe.resources.AppResources;
import com.norsatix.ceandroid.R;

public class PhaseIndicatorView extends LinearLayout {
    /**
     * 0 is horizontal, 1 horizontal reversed, 3 vertical reversed; any other value is vertical in
     * forward order.
     */
    public int direction;
    public int maxPhase;
    /**
     * Index of the active phase as rebuildIndicators and updateColors use it, counted from 0 in
     * forward order.
     */
    public int activePhase;
    /**
     * Drawable resource id used for every indicator; activeColor and inactiveColor are color
     * resource ids.
     */
    public int icon;
    public int activeColor;
    public int inactiveColor;
    public int indicatorWidth;
    public int indicatorHeight;
    public int activeIndicatorWidth;
    public int activeIndicatorHeight;
    public int innerPadding;
    public boolean stretch;
    public boolean fillActivatedPhase;

    /**
     * Set on attach; rebuildIndicators returns early until then.
     */
    public boolean attached = false;
    public Context context;

    public PhaseIndicatorView(Context context) {
        super(context);
        fillActivatedPhase = false;
        init(context, null);
    }

    public PhaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillActivatedPhase = false;
        init(context, attrs);

    }

    public PhaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillActivatedPhase = false;
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PhaseIndicatorView, 0, 0);
            try {
                direction = ta.getInt(R.styleable.PhaseIndicatorView_direction, 0);
                maxPhase = ta.getInt(R.styleable.PhaseIndicatorView_maxPhase, 0);
                activePhase = ta.getInt(R.styleable.PhaseIndicatorView_activePhase, 0);
                // innerPadding falls back to 30 pixels; the sizes default to 0, which
                // indicatorSize turns into wrap content on a wrap-content container.
                innerPadding = ta.getDimensionPixelSize(R.styleable.PhaseIndicatorView_innerPadding, 30);
                icon = ta.getResourceId(R.styleable.PhaseIndicatorView_indicatorIcon, R.drawable.rectangle_indicator);
                stretch = ta.getBoolean(R.styleable.PhaseIndicatorView_stretch, false);
                activeColor = ta.getResourceId(R.styleable.PhaseIndicatorView_activeColor, R.color.primaryColor);
                inactiveColor = ta.getResourceId(R.styleable.PhaseIndicatorView_inactiveColor, R.color.light_grey_background);
                indicatorWidth = ta.getDimensionPixelSize(R.styleable.PhaseIndicatorView_indicatorWidth, 0);
                indicatorHeight = ta.getDimensionPixelSize(R.styleable.PhaseIndicatorView_indicatorHeight, 0);
                activeIndicatorWidth = ta.getDimensionPixelSize(R.styleable.PhaseIndicatorView_activeIndicatorWidth, 0);
                activeIndicatorHeight = ta.getDimensionPixelSize(R.styleable.PhaseIndicatorView_activeIndicatorHeight, 0);
                fillActivatedPhase = ta.getBoolean(R.styleable.PhaseIndicatorView_fillActivatedPhase, false);
            } finally {
                ta.recycle();
            }
        }
        // Returns at once here since attached is still false; the real build happens in
        // onAttachedToWindow.
        rebuildIndicators();
        LayoutInflater.from(context).inflate(R.layout.phase_indicator_view, this, false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        rebuildIndicators();
    }

    public final void rebuildIndicators() {
        // Nothing is built before the view is attached to a window or while there are no phases
        if (!attached || maxPhase <= 0) {
            return;
        }

        // Two mutated copies, so tinting one changes neither the other nor other users of the same
        // resource; all colored indicators share the first, all others the second.
        Drawable activeIconDrawable = context.getDrawable(icon).mutate();
        Drawable inactiveIconDrawable = context.getDrawable(icon).mutate();
        activeIconDrawable.setColorFilter(AppResources.getColor(context, activeColor), PorterDuff.Mode.SRC);
        inactiveIconDrawable.setColorFilter(AppResources.getColor(context, inactiveColor), PorterDuff.Mode.SRC);

        // directions 0 and 1 are horizontal, 1 and 3 run in reverse
        boolean isVertical = direction != 0 && direction != 1;
        setOrientation(isVertical ? VERTICAL : HORIZONTAL);
        boolean reverse = direction == 1 || direction == 3;
        removeAllViews();

        // This view's own params, cast to LinearLayout params, so its parent must give params of
        // that type; only width and height are read.
        LayoutParams containerParams = (LayoutParams) getLayoutParams();
        for (int i = 0; i < maxPhase; i++) {
            // Example with maxPhase 4 and activePhase 1: forward, index 1 is active and with fill
            // index 0 is activated; reversed, index 4 - 1 - 1 = 2 is active and index 3 is
            // activated.
            boolean isActive = i == (reverse ? maxPhase - activePhase - 1 : activePhase);
            boolean isActivated = fillActivatedPhase &&
                                  (reverse ? i > maxPhase - activePhase - 1 : i < activePhase);
            ImageView indicator = new ImageView(context);
            indicator.setImageDrawable(isActive || isActivated ? activeIconDrawable : inactiveIconDrawable);
            ImageView.ScaleType scaleType;
            // stretch fills the slot; otherwise colored indicators scale to fit and the others
            // keep their size, centred.
            if (stretch) scaleType = ImageView.ScaleType.FIT_XY;
            else if (isActive || isActivated) scaleType = ImageView.ScaleType.FIT_CENTER;
            else scaleType = ImageView.ScaleType.CENTER;
            indicator.setScaleType(scaleType);

            int width;
            int height;
            // The larger of inactive and active size is used for every indicator, so all slots get
            // the same size.
            int maxWidth = Math.max(indicatorWidth, activeIndicatorWidth);
            int maxHeight = Math.max(indicatorHeight, activeIndicatorHeight);
            width = indicatorSize(containerParams.width, isVertical, maxWidth);
            // Width is the cross axis when vertical, height when horizontal.
            height = indicatorSize(containerParams.height, !isVertical, maxHeight);

            float childWeight;
            // Example: horizontal with container width MATCH_PARENT and 4 phases gives width 0 and
            // weight 0.25 per indicator.
            boolean doWeight = (isVertical ? containerParams.height : containerParams.width)
                               != LayoutParams.WRAP_CONTENT;
            // Each indicator gets an equal share, e.g. 0.25 for 4 phases. With the main axis
            // WRAP_CONTENT, no weights are used.
            if (doWeight) childWeight = 1f / maxPhase;
            else childWeight = 0f;
            LayoutParams indicatorParms = new LayoutParams(width, height, childWeight);
            // Every indicator but the last gets innerPadding after it, as a right margin when
            // horizontal and a bottom margin when vertical; with 4 phases indices 0 to 2 get it.
            indicatorParms.setMargins(0, 0, !isVertical && maxPhase - i - 1 > 0 ? innerPadding : 0,
                    isVertical && maxPhase - i - 1 > 0 ? innerPadding : 0);
            indicator.setLayoutParams(indicatorParms);
            setGravity(isVertical ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL);
            addView(indicator);
        }
        invalidate();
    }

    /**
     * Recolors existing children with the same active test as rebuildIndicators, without
     * rebuilding; children that are not ImageViews are skipped.
     */
    public final void updateColors() {
        boolean reverse = direction == 1 || direction == 3;
        for (int i = 0; i < maxPhase; i++) {
            if (getChildAt(i) instanceof ImageView) {
                boolean isActive = i == (reverse ? maxPhase - activePhase - 1 : activePhase);
                boolean isActivated = fillActivatedPhase &&
                                      (reverse ? i > maxPhase - activePhase - 1 : i < activePhase);
                ImageView indicator = ((ImageView) getChildAt(i));
                int color = isActive || isActivated ? activeColor : inactiveColor;
                indicator.setColorFilter(AppResources.getColor(context, color), PorterDuff.Mode.SRC);
            }
        }
    }

    // crossAxis: the dimension runs across the orientation of this layout
    private int indicatorSize(int containerLayoutSize, boolean crossAxis, int maxSize) {
        // WRAP_CONTENT uses the larger of the inactive and active sizes, or WRAP_CONTENT when both
        // are 0. MATCH_PARENT or a fixed size fills the cross axis and gives 0 on the main axis
        // so weight shares the space.
        if (containerLayoutSize == LayoutParams.WRAP_CONTENT) {
            // Example: horizontal, container height WRAP_CONTENT, indicator heights 8 and 12 give
            // 12; both 0 give WRAP_CONTENT.
            return maxSize == 0 ? LayoutParams.WRAP_CONTENT : maxSize;
        }
        if (containerLayoutSize == LayoutParams.MATCH_PARENT) {
            return crossAxis ? LayoutParams.MATCH_PARENT : 0;
        }
        return crossAxis ? LayoutParams.MATCH_PARENT : 0;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
        rebuildIndicators();
    }

    public int getMaxPhase() {
        return maxPhase;
    }

    public void setMaxPhase(int maxPhase) {
        this.maxPhase = maxPhase;
        rebuildIndicators();
    }

    public int getActivePhase() {
        return activePhase;
    }

    public void setActivePhase(int activePhase) {
        // Takes a phase counted from 1 and stores it counted from 0, so setActivePhase(1) makes
        // index 0 active in forward order.
        this.activePhase = activePhase - 1;
        rebuildIndicators();
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        rebuildIndicators();
    }

    public int getActiveColor() {
        return activeColor;
    }

    public void setActiveColor(int activeColor) {
        // Only recolors the existing indicators through updateColors; no rebuild.
        this.activeColor = activeColor;
        updateColors();
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        updateColors();
    }

    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        rebuildIndicators();
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        rebuildIndicators();
    }

    public int getActiveIndicatorWidth() {
        return activeIndicatorWidth;
    }

    public void setActiveIndicatorWidth(int activeIndicatorWidth) {
        this.activeIndicatorWidth = activeIndicatorWidth;
        rebuildIndicators();
    }

    public int getActiveIndicatorHeight() {
        return activeIndicatorHeight;
    }

    public void setActiveIndicatorHeight(int activeIndicatorHeight) {
        this.activeIndicatorHeight = activeIndicatorHeight;
        rebuildIndicators();
    }

    public int getInnerPadding() {
        return innerPadding;
    }

    public void setInnerPadding(int innerPadding) {
        this.innerPadding = innerPadding;
        rebuildIndicators();
    }

    public boolean getStretch() {
        return stretch;
    }

    public void setStretch(boolean stretch) {
        this.stretch = stretch;
        rebuildIndicators();
    }

}
