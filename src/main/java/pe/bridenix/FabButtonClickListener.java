/*
 * On a click, closes the menu attached to the stored button and hides its menu button, then opens
 * the stored menu and shows its menu button, with one animate flag for all four calls.
 */
package pe.bridenix;

import android.view.View;

import com.norsatix.android.ui.uicomponent.fab.FloatingActionButton;
import com.norsatix.android.ui.uicomponent.fab.FloatingActionMenu;

public class FabButtonClickListener implements View.OnClickListener {
    public final FloatingActionButton button;
    public final boolean animate;
    public final FloatingActionMenu menu;

    public FabButtonClickListener(FloatingActionButton button, boolean animate, FloatingActionMenu menu) {
        this.button = button;
        this.animate = animate;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        button.attachedMenu.close(animate);
        button.attachedMenu.hideMenuButton(animate);
        menu.open(animate);
        menu.showMenuButton(animate);
    }
}
