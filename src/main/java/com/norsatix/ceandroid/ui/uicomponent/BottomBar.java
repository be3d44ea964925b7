/*
 * Hosts menu items in a LinearLayout container inflated from a horizontal or vertical layout
 * chosen by the orientation attribute. Children added after inflation are wrapped in centered
 * RelativeLayouts and get a shared click listener, and getItems relies on that wrapping to find
 * each MenuItemView again. Selection is tracked by view id in selectedItemId, which
 * setItemSelected updates and the saved instance state carries. In the horizontal form, attaching
 * to a window sizes the shadow and applies the shadow margin to the optional over view.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;

import pe.solrovan.StringIds;
import filters.listeners.BottomBarClickListener;
import pe.resources.ResourceStyleables;
import pe.view.ViewUtils2;

/**
 * A {@link RelativeLayout} that lays out {@link MenuItemView} children in a horizontal or vertical bar.
 *
 * @see MenuItemView
 * @see OnNavigationItemSelectedListener
 */
public class BottomBar extends RelativeLayout {

    public interface OnNavigationItemSelectedListener {
    }

    public Context context;
    public LinearLayout container;
    public OnNavigationItemSelectedListener navigationListener;
    public View.OnClickListener itemClickListener;
    public View layoutOverView;
    public int overViewId;
    public float shadowHeight;
    public int itemWeight;
    public int selectedItemId;
    public boolean selectionEnabled = true;
    public int orientation;

    public BottomBar(Context context) {
        super(context);
        init(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {

        this.context = context;
        this.itemClickListener = new BottomBarClickListener(this);

        if (attrs != null) {

            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                    ResourceStyleables.BottomBar, 0, 0);

            try {
                // Attributes are read by index in ResourceStyleables.BottomBar. Without attrs each
                // field keeps its Java default, so orientation is 0 (LinearLayout.HORIZONTAL),
                // itemWeight is 0 and shadowHeight is 0.
                overViewId = ta.getResourceId(2, 0);
                // The 17.5 fallback is in pixels and becomes 17 wherever it is cast to int.
                shadowHeight = ta.getDimension(1, 17.5f);
                orientation = ta.getInt(3, 0);
                itemWeight = ta.getInt(0, 1);
            } finally {
                ta.recycle();
            }
        }

        // Inflation runs while container is still null, so the layout's own views pass straight to
        // super.addView.
        LayoutInflater.from(context).inflate(orientation == LinearLayout.HORIZONTAL ? R.layout.bottom_bar_view_horizontal : R.layout.bottom_bar_view_vertical, this, true);
        container = (LinearLayout) findViewById(R.id.bottom_bar_container);
    }

    /**
     * Once the container exists, each new child is wrapped in a centered {@link RelativeLayout}
     * and added to the container.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only this null check separates the bar's inflated views from items: anything added
        // before container is set is neither wrapped nor made clickable.
        if (container == null) {
            super.addView(child, index, params);
        } else {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams llParams;
            // With weight 1 each item takes an equal share along the bar (width 0 when horizontal,
            // height 0 when vertical), so four items get a quarter each. Any other weight leaves
            // items at their natural size.
            if (itemWeight == 1){
                llParams = new LinearLayout.LayoutParams(orientation == LinearLayout.HORIZONTAL ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                        orientation == LinearLayout.HORIZONTAL ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, 1);
            } else {
                llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlParams.addRule(CENTER_IN_PARENT);
            relativeLayout.addView(child, rlParams);
            // The wrapper, not the child, goes into the container at the requested index, which is
            // the shape getItems expects.
            container.addView(relativeLayout, index, llParams);
            // add click listener to all items or bb_updates if we have badge
            ViewUtils2.setClickListener(child instanceof FrameLayout
                    ? child.findViewById(R.id.bb_updates) : child, itemClickListener);
        }
    }

    /**
     * @return A {@link List} of {@link MenuItemView}
     */
    public List<MenuItemView> getItems() {

        ArrayList<MenuItemView> items = new ArrayList<>();
        // The RelativeLayout cast below holds for container children added through addView after
        // inflation.
        LinearLayout parent = (LinearLayout) findViewById(R.id.bottom_bar_container);

        for (int index = 0; index < parent.getChildCount(); index++) {
            RelativeLayout relativeLayout = (RelativeLayout) parent.getChildAt(index);
            View childAt = relativeLayout.getChildAt(0);

            // a badged item sits inside a frame layout
            if (childAt instanceof MenuItemView) {
                items.add((MenuItemView) childAt);
            } else if (childAt instanceof ViewGroup) {
                ViewGroup frameLayout = (ViewGroup) childAt;
                for (int i = 0; i < frameLayout.getChildCount(); i++) {
                    View view = frameLayout.getChildAt(i);
                    if (view instanceof MenuItemView) {
                        items.add((MenuItemView) view);
                        break;
                    }
                }
            }
        }
        return items;
    }

    /**
     * @return the bar's menu orientation, {@link LinearLayout#HORIZONTAL} or {@link LinearLayout#VERTICAL}
     */
    public int getOrientation() {
        return orientation;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Shadow and over view are handled only for the horizontal bar; the over view is looked up
        // by overViewId across the whole view tree.
        if (orientation == LinearLayout.HORIZONTAL) {

            if (overViewId != 0) setLayoutOverView(layoutOverView = ((View) getRootView())
                    .findViewById(overViewId));

            View shadow = findViewById(R.id.bottom_bar_shadow);
            // The float height is truncated, so 17.5 becomes 17 pixels.
            shadow.getLayoutParams().height = (int) shadowHeight;
            shadow.setVisibility(VISIBLE);
            shadow.invalidate();
        }
    }

    public void setItemSelected(final int id) {
        setItemSelected((MenuItemView) findViewById(id));
    }

    /**
     * Marks the given item as the currently selected item when selection is enabled
     * and the item keeps its selection.
     *
     * @param item the item to select
     */
    public void setItemSelected(MenuItemView item) {

        // Items whose getKeepSelected is false never take the selection. The previous item is
        // found by its stored id and deselected first, with 0 meaning no selection yet.
        if (selectionEnabled && item.getKeepSelected()) {
            if (selectedItemId != 0) findViewById(selectedItemId).setSelected(false);
            item.setSelected(true);
            selectedItemId = item.getId();
        }
    }

    public void setLayoutOverView(View view) {
        layoutOverView = view;
        if (layoutOverView != null && this.getVisibility() == View.VISIBLE) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutOverView.getLayoutParams();
            // Sets a negative bottom margin equal to the shadow height, for example -17 for the
            // 17.5 default. This is skipped while the bar is not VISIBLE.
            layoutParams.setMargins(0, 0, 0, (int) -shadowHeight);
            layoutOverView.setLayoutParams(layoutParams);
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener itemSelectedListener) {
        this.navigationListener = itemSelectedListener;
    }

    @Override
    public Parcelable onSaveInstanceState() {

        Parcelable superState = super.onSaveInstanceState();
        Bundle state = new Bundle();

        // Stores the parent state and the selected id together in a Bundle under the two StringIds
        // keys; onRestoreInstanceState reads the same keys.
        state.putParcelable(StringIds.IdConstants.ID_1, superState);
        state.putInt(StringIds.IdConstants.ID_2, selectedItemId);

        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        Parcelable superState = state;

        // A non-Bundle state is passed on unchanged. For a Bundle only the id field is restored,
        // and no view is marked selected here.
        if (state instanceof Bundle) {

            Bundle savedState = (Bundle) state;
            selectedItemId = savedState.getInt(StringIds.IdConstants.ID_2);

            superState = savedState.getParcelable(StringIds.IdConstants.ID_1);
        }

        super.onRestoreInstanceState(superState);
    }
}
