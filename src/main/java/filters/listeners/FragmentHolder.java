package filters.listeners;

import androidx.fragment.app.FragmentManager;

/**
 * Holds no state; constructing it has no effect.
 */
public class FragmentHolder {

    // Keeps no reference to its arguments.
    public FragmentHolder(FragmentManager fragmentManager, int containerView) {
    }
}
