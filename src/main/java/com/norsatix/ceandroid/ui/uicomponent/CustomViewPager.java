package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import pe.ixnebex.CalsaTiaPageListener;
import pe.resources.ResourceStyleables;
import filters.listeners.ViewPagerListener;

/**
 * CustomViewPager is a subclass of ViewPager that allows paging to be disabled using a styled attribute.
 * <p>
 * By default paging will be enabled. There is also a boolean flag that is set once a page scroll state
 * change has been observed.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Notified when a page is selected.
     */
    public PageSelectedListener pageSelectedListener;

    /**
     * Set once a page scroll state change has been observed
     */
    public boolean userScrolled;

    /**
     * Whether touch paging is enabled; read from the styled attributes
     */
    public boolean pagingEnabled = true;

    /**
     * Whether the page transformer is installed; read from the styled attributes
     */
    public boolean pageTransformEnabled = false;

    /**
     * Set paging enabled flag
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        // Takes effect from the next touch event and does not move the current page.
        this.pagingEnabled = pagingEnabled;
    }

    /**
     * Reads the styled attributes and registers the page change listeners.
     */
    public final void initFromAttributes(Context context, AttributeSet attrs) {
        // With no attributes, as from the one-argument constructor, the field defaults stay:
        // paging on, no page transformer.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceStyleables.CustomViewPager, 0, 0);
            try {
                // Index 0 holds the paging flag and index 1 the transformer flag. The defaults
                // passed here match the field initializers.
                pagingEnabled = a.getBoolean(0, true);
                pageTransformEnabled = a.getBoolean(1, false);
            } finally {
                // Recycled in finally, so the TypedArray is returned even if a read throws.
                a.recycle();
            }
        }
        // The transformer and this extra listener exist only when the attribute enables them. Both
        // this listener and the one below set userScrolled.
        if (pageTransformEnabled) {
            // false keeps the normal child drawing order rather than reversing it.
            setPageTransformer(false, new ViewPagerListener(this));
            addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    userScrolled = true;
                }
            });
        }
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Nothing runs until setPageSelectedListener supplies a listener. A non-null
                // listener must be a CalsaTiaPageListener, or the cast below throws
                // ClassCastException.
                if (pageSelectedListener != null) {
                    // the listener is the resident profile's page listener
                    CalsaTiaFragment fragment = ((CalsaTiaPageListener) pageSelectedListener).fragment;
                    // Every page change shows the toolbar items of the new page (the profile keeps
                    // no separate page event or edit state to reset).
                    fragment.updateMenuItems();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                userScrolled = true;
            }
        });
    }

    public CustomViewPager(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While paging is disabled, both touch methods return false without calling super, so
        // swipes are neither intercepted nor consumed.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    /**
     * Sets the listener notified when a page is selected
     */
    public void setPageSelectedListener(PageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    /**
     * This interface has no methods. Its only use here is as the type that onPageSelected casts.
     */
    public interface PageSelectedListener {
    }
}
