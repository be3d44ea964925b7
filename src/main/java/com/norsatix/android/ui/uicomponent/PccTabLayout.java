/*
 * Wraps a tab strip between two arrow buttons and shows each arrow only while the tabs can still
 * scroll toward that side. The layout attributes decide whether fading edges and the overflow
 * arrows are set up; without arrows both buttons are GONE. With arrows, both the strip's scroll
 * callbacks and its layout changes feed updateArrows. updateArrows sorts the scroll offset into
 * one of three positions and calls applyArrowState only when that position changes. Tapping an
 * arrow scrolls the strip, and that scroll comes back through the same callback.
 */
package com.norsatix.android.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.material.tabs.TabLayout;

import com.norsatix.ceandroid.R;
import filters.ui.UiUtils;
import pe.view.ViewUtils2;

public class PccTabLayout extends FrameLayout {

    public TrackableTabLayout tabLayout;
    public ImageButton leftArrow;
    public ImageButton rightArrow;
    // 0 = not yet known, 1 = scrolled to start, 2 = in between, 3 = scrolled to end
    public int scrollState = 0;

    /**
     * Width of the tab strip and of its first child, both recorded on each layout change of the
     * strip; until then both are 0, so applyArrowState treats the tabs as fitting and hides the
     * arrows.
     */
    public int viewWidth = 0;
    public int tabsWidth = 0;

    public PccTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public PccTabLayout(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    public PccTabLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init(context, attr);
    }

    public final void init(Context context, AttributeSet attrs) {
        boolean overflowArrowEnabled = true;
        boolean fadingEdgesEnabled = true;
        if (attrs != null) {
            // Both flags default to true, also when the view is built from code with no
            // attributes; the TypedArray is recycled in finally even if a read throws.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PccTabLayout, 0, 0);
            try {
                overflowArrowEnabled = ta.getBoolean(R.styleable.PccTabLayout_enableOverflowArrow, true);
                fadingEdgesEnabled = ta.getBoolean(R.styleable.PccTabLayout_enableFadingEdge, true);
            } finally {
                ta.recycle();
            }
        }
        // The layout is inflated into this view, so the three lookups below can find its arrow and
        // tab views only after this call.
        LayoutInflater.from(context).inflate(R.layout.pcc_tab_layout, this, true);

        leftArrow = findViewById(R.id.arrow_left);
        rightArrow = findViewById(R.id.arrow_right);
        tabLayout = findViewById(R.id.tab_view);

        ViewUtils2.setOnClickListener(leftArrow, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // arrowScroll scrolls the strip, and the resulting offset reaches updateArrows
                // through the scroll listener set below.
                tabLayout.arrowScroll(FOCUS_LEFT);
            }
        });

        ViewUtils2.setOnClickListener(rightArrow, new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.arrowScroll(FOCUS_RIGHT);
            }
        });

        if (fadingEdgesEnabled) {
            tabLayout.setHorizontalFadingEdgeEnabled(true);
            // The 50 dp fade length is converted to pixels for the current display density.
            int fadeEdgeLength = (int) UiUtils.dpToPx(50.0F, context);
            tabLayout.setFadingEdgeLength(fadeEdgeLength);
        }

        if (overflowArrowEnabled) {
            LayoutParams lp = (LayoutParams) tabLayout.getLayoutParams();
            int margin = (int) UiUtils.dpToPx(10.0F, context);
            lp.leftMargin = margin;
            lp.rightMargin = margin;

            tabLayout.setLayoutParams(lp);

            tabLayout.setScrollChangeListener(new ArrowScrollListener(this));

            tabLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The widths are refreshed and scrollState is reset to 0 so that updateArrows
                    // applies the arrow state again even when the position class is unchanged,
                    // because a new width can change whether arrows are needed at all.
                    viewWidth = right - left;
                    tabsWidth = tabLayout.getChildAt(0).getWidth();
                    scrollState = 0;
                    updateArrows(PccTabLayout.this, tabLayout.getScrollX());
                }
            });
            // Arrows start INVISIBLE, keeping their space, until the first layout change decides
            // which to show; GONE in the else branch removes them from layout entirely.
            setArrowsVisibility(View.INVISIBLE, View.INVISIBLE);
        } else {
            setArrowsVisibility(View.GONE, View.GONE);
        }
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setArrowsVisibility(int left, int right) {
        leftArrow.setVisibility(left);
        rightArrow.setVisibility(right);
    }

    /**
     * Arrows appear only when the tabs are wider than the strip; otherwise both are hidden
     * whatever the state. State 0 or any unknown value leaves visibility as it is.
     */
    public void applyArrowState(int scrollState) {
        if (viewWidth >= tabsWidth) {
            setArrowsVisibility(View.INVISIBLE, View.INVISIBLE);
            return;
        }
        switch (scrollState) {
            case 1:
                setArrowsVisibility(View.INVISIBLE, View.VISIBLE);
                break;
            case 2:
                setArrowsVisibility(View.VISIBLE, View.VISIBLE);
                break;
            case 3:
                setArrowsVisibility(View.VISIBLE, View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Maps scrollX to state 1 (at start), 3 (end reached) or 2, and applies it only on a change.
     * Example with viewWidth 300 and tabsWidth 800: scrollX 0 gives 1 (right arrow only), 500
     * gives 3 since 500 + 300 >= 800 (left arrow only), 200 gives 2 (both).
     */
    public static void updateArrows(PccTabLayout outerLayout, int scrollX) {
        if (scrollX <= 0) {
            if (outerLayout.scrollState != 1) {
                outerLayout.scrollState = 1;
                outerLayout.applyArrowState(1);
            }
        } else if (scrollX + outerLayout.viewWidth >= outerLayout.tabsWidth) {
            if (outerLayout.scrollState != 3) {
                outerLayout.scrollState = 3;
                outerLayout.applyArrowState(3);
            }
        } else if (outerLayout.scrollState != 2) {
            outerLayout.scrollState = 2;
            outerLayout.applyArrowState(2);
        }
    }

    /**
     * Forwards the strip's horizontal offset l to updateArrows; the vertical values are ignored.
     */
    private static final class ArrowScrollListener implements TrackableTabLayout.ScrollChangeListener {
        private final PccTabLayout outerLayout;

        public ArrowScrollListener(PccTabLayout outerLayout) {
            this.outerLayout = outerLayout;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            updateArrows(outerLayout, l);
        }
    }
}
