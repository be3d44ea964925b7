/*
 * Click handler for bottom-bar items that asks the hosting activity to navigate and then marks the
 * tapped item as selected.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.BottomBar;
import com.norsatix.ceandroid.ui.uicomponent.MenuItemView;

import java.util.Objects;

import pe.solrovan.BottomBarTabListener;

public final class BottomBarClickListener implements View.OnClickListener {
    public final BottomBar bottomBar;

    public BottomBarClickListener(BottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View view) {
        BottomBar bottomBar = this.bottomBar;
        Objects.requireNonNull(bottomBar);
        // Set to 1 for menu items with a divider; such items always act, even when already
        // selected.
        int i = 0;
        if ((view instanceof MenuItemView) && ((MenuItemView) view).hasDivider) {
            i = 1;
        }
        int id = view.getId();
        // Tapping the selected item again does nothing unless it has a divider; with
        // selectedItemId 5, tapping id 5 is ignored and tapping id 7 navigates and selects 7.
        if (i != 0 || id != bottomBar.selectedItemId) {
            BottomBar.OnNavigationItemSelectedListener onNavigationItemSelectedListener = bottomBar.navigationListener;
            if (onNavigationItemSelectedListener != null) {
                ((BottomBarTabListener) onNavigationItemSelectedListener).activity.requestNavigation(((MenuItemView) view).getId());
            }
            // Selection is updated after the navigation request, whether or not a listener is set.
            bottomBar.setItemSelected(id);
        }
    }
}
