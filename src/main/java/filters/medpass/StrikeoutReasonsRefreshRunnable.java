/*
 * Runnable whose run calls saveStrikeout on the fragment. StrikeoutOnClickListener passes one to
 * ConfirmationDialog as the save step for signature modes.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.OrderStrikeoutReasonsFragment;

public final class StrikeoutReasonsRefreshRunnable implements Runnable {
    public final OrderStrikeoutReasonsFragment fragment;

    public StrikeoutReasonsRefreshRunnable(OrderStrikeoutReasonsFragment orderStrikeoutReasonsFragment) {
        this.fragment = orderStrikeoutReasonsFragment;
    }

    @Override
    public final void run() {
        OrderStrikeoutReasonsFragment orderStrikeoutReasonsFragment = this.fragment;
        orderStrikeoutReasonsFragment.saveStrikeout();
    }
}
