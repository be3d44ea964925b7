/*
 * Hides the item given at construction while a search action view is expanded and shows it again
 * on collapse. It acts on that stored item, not the one passed to the callbacks, and returns true
 * so the expand or collapse goes ahead.
 */
package filters.alerts;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;

public class SearchCollapseListener implements MenuItem.OnActionExpandListener {
    public final MenuItem item;
    public SearchCollapseListener(
        @NonNull final ResidentAlertsListingFragment fragment,
        @NonNull final MenuItem item) {
        this.item = item;
    }

    @Override
    public boolean onMenuItemActionExpand(final MenuItem item) {
        this.item.setVisible(false);
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(final MenuItem item) {
        this.item.setVisible(true);
        return true;
    }
}
