/*
 * Stores a floating action button, a menu and an animate flag as a
 * FloatingActionMenu.MenuListener, and declares no methods of its own beyond the constructor.
 */
package pe.bridenix;

import com.norsatix.android.ui.uicomponent.fab.FloatingActionButton;
import com.norsatix.android.ui.uicomponent.fab.FloatingActionMenu;

public class FabMenuListener implements FloatingActionMenu.MenuListener {

    public final FloatingActionButton button;
    public final boolean animate;
    public final FloatingActionMenu menu;

    public FabMenuListener(FloatingActionButton button, boolean animate, FloatingActionMenu menu) {
        this.button = button;
        this.animate = animate;
        this.menu = menu;
    }

}
