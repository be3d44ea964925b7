/*
 * Shows the captured message as a toast through the filter fragment's activity, passing 0 as the
 * second argument. Wrapping the call in a Runnable lets it be posted to run later.
 */
package filters.more;

import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;

public final class ShowMessageRunnable implements Runnable {
    public final ChangeFiltersFragment fragment;
    public final String message;

    @Override
    public void run() {
        this.fragment.activity.showToast(this.message, 0);
    }

    public ShowMessageRunnable(ChangeFiltersFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }
}
