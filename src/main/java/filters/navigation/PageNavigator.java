package filters.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows an activity's pages (fragments) in its container. Mode 0 pushes the page on the back
 * stack; any other mode makes it the new first page.
 */
public abstract class PageNavigator {

    public static final int MODE_PUSH = 0;

    public final FragmentManager fragmentManager;

    public PageNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The container that shows the given page. */
    public abstract int containerFor(Fragment fragment, int mode);

    public void navigateTo(Fragment fragment, int mode) {
        if (mode != MODE_PUSH) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerFor(fragment, mode), fragment);
        if (mode == MODE_PUSH && fragmentManager.findFragmentById(containerFor(fragment, mode)) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void showFragment(Fragment fragment, int mode) {
        navigateTo(fragment, mode);
    }

    /**
     * The page shown handles back first: when its isBackAllowed says so (an unsaved-changes
     * dialog, or answers it keeps), it stays. Returns false when there is no earlier page to go
     * back to.
     */
    public boolean goBack() {
        Fragment page = fragmentManager.findFragmentById(containerFor(null, MODE_PUSH));
        if (page instanceof com.norsatix.android.ui.PccBaseFragment && ((com.norsatix.android.ui.PccBaseFragment) page).isBackAllowed()) {
            return true;
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
