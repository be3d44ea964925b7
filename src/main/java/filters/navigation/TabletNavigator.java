package filters.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tablets show a first page in the main container and the pages opened from it in the detail
 * container beside it.
 */
public class TabletNavigator extends PageNavigator {

    public final int mainContainerId;
    public final int detailContainerId;

    public TabletNavigator(FragmentManager fragmentManager, int mainContainerId, int detailContainerId) {
        super(fragmentManager);
        this.mainContainerId = mainContainerId;
        this.detailContainerId = detailContainerId;
    }

    @Override
    public int containerFor(Fragment fragment, int mode) {
        return mode != MODE_PUSH || fragmentManager.findFragmentById(mainContainerId) == null
                ? mainContainerId : detailContainerId;
    }
}
