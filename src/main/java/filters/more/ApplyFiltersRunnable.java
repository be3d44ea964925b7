/*
 * Posts an EnableFiltersRunnable to the UI thread, so a background callback can re-enable the
 * filter fragment's selector rows and hide loading.
 */
package filters.more;

import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;

import pe.view.ViewUtils2;

public final class ApplyFiltersRunnable implements Runnable {
    public final ChangeFiltersFragment fragment;

    @Override
    public void run() {
        ViewUtils2.runOnUiThread(new EnableFiltersRunnable(this.fragment));
    }

    public ApplyFiltersRunnable(ChangeFiltersFragment fragment) {
        this.fragment = fragment;
    }
}
