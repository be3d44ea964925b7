/*
 * Runs an action-button menu inside a frame layout. The constructor adds its own menu button,
 * whose click listener toggles the menu, and every other child counts as a menu item. open and
 * close flip the opened flag, show or hide the items, and fade the background between transparent
 * and OPEN_ALPHA black. Both do nothing when the menu is already in that state, so repeated calls
 * neither restart nor repeat the fade.
 */
package com.norsatix.android.ui.uicomponent.fab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import pe.bridenix.FabBackgroundColorListener;
import pe.bridenix.FabBackgroundTintListener;
import pe.bridenix.FabToggleClickListener;

/**
 * A menu button in the bottom end corner that opens and closes the menu's other children (the
 * action buttons) over a background that fades to a translucent black while open.
 */
public class FloatingActionMenu extends FrameLayout {

    /** Told about the menu; pe.bridenix.FabMenuListener implements it. */
    public interface MenuListener {
    }

    /** Alpha of the background while the menu is open. */
    public static final int OPEN_ALPHA = 0x66;

    /**
     * Guards open and close. It starts false, which matches the items that onFinishInflate hides.
     */
    public boolean opened;
    public boolean animated = true;
    public final FloatingActionButton menuButton;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The button is created in code rather than inflated. It points back to this menu so click
        // handlers can find the menu they should close.
        menuButton = new FloatingActionButton(context);
        menuButton.attachedMenu = this;
        menuButton.setOnClickListener(new FabToggleClickListener(this));
        // Added before any XML children, so it starts as the first child and would be drawn
        // beneath them.
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The action buttons declared in XML stay hidden until the menu opens.
        setItemsVisible(false);
        // FrameLayout draws children in order, so the button is moved to the end to stay above the
        // inflated items.
        menuButton.bringToFront();
    }

    public void open(boolean animate) {
        if (!opened) {
            opened = true;
            setItemsVisible(true);
            fadeBackground(animate, 0, OPEN_ALPHA);
        }
    }

    public void close(boolean animate) {
        if (opened) {
            opened = false;
            setItemsVisible(false);
            fadeBackground(animate, OPEN_ALPHA, 0);
        }
    }

    public void showMenuButton(boolean animate) {
        if (animate) {
            // show and hide play the material button's own animation; the else branch switches
            // visibility at once.
            menuButton.show();
        } else {
            menuButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideMenuButton(boolean animate) {
        if (animate) {
            menuButton.hide();
        } else {
            menuButton.setVisibility(View.GONE);
        }
    }

    private void setItemsVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The identity check skips the menu button, so it stays visible while the items
            // toggle.
            if (child != menuButton) {
                child.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void fadeBackground(boolean animate, int fromAlpha, int toAlpha) {
        if (!animate) {
            // Without animation, the end colour is set at once; for example, opening gives black
            // at alpha 0x66 (102 of 255).
            setBackgroundColor(Color.argb(toAlpha, 0, 0, 0));
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(fromAlpha, toAlpha);
        // Opening (rising alpha) and closing (falling alpha) use different listener classes, and
        // both are given black RGB 0,0,0. The animator feeds them ints from fromAlpha to toAlpha.
        animator.addUpdateListener(toAlpha > fromAlpha
                ? new FabBackgroundColorListener(this, 0, 0, 0) : new FabBackgroundTintListener(this, 0, 0, 0));
        animator.start();
    }
}
