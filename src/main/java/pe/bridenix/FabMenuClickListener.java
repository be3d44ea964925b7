/*
 * On a click, closes the stored menu and hides its menu button, then opens the menu attached to
 * the stored button and shows that menu's button; the same animate flag drives all four calls.
 */
package pe.bridenix;

import android.view.View;

import com.norsatix.android.ui.uicomponent.fab.FloatingActionButton;
import com.norsatix.android.ui.uicomponent.fab.FloatingActionMenu;

public class FabMenuClickListener implements View.OnClickListener {
    public final FloatingActionButton button;
    public final FloatingActionMenu menu;
    public final boolean animate;

    public FabMenuClickListener(FloatingActionButton button, FloatingActionMenu menu, boolean animate) {
        this.button = button;
        this.menu = menu;
        this.animate = animate;
    }

    @Override
    public void onClick(View v) {
        menu.close(animate);
        menu.hideMenuButton(animate);

        button.attachedMenu.open(animate);
        button.attachedMenu.showMenuButton(animate);
    }
}
