/*
 * Single-pane navigation: every page, whatever its mode, replaces whatever is in one fixed
 * container.
 */
package filters.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Phones show every page in the one container. */
public class PhoneNavigator extends PageNavigator {

    public final int containerId;

    public PhoneNavigator(FragmentManager fragmentManager, int containerId) {
        super(fragmentManager);
        this.containerId = containerId;
    }

    @Override
    public int containerFor(Fragment fragment, int mode) {
        // Because the mode is ignored, any push after the first page adds a back-stack entry.
        return containerId;
    }
}
