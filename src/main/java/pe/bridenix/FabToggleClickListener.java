/*
 * Toggles a floating action menu on each click: an open menu is closed and a closed one opened,
 * animated or not as the menu's own animated flag says.
 */
package pe.bridenix;

import android.view.View;

import com.norsatix.android.ui.uicomponent.fab.FloatingActionMenu;

public class FabToggleClickListener implements View.OnClickListener {
    public final FloatingActionMenu menu;

    public FabToggleClickListener(FloatingActionMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        boolean animate = menu.animated;
        if (menu.opened) {
            menu.close(animate);
        } else {
            menu.open(animate);
        }
    }
}
