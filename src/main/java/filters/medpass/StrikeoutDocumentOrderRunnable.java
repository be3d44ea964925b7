/*
 * Handles the result of a strikeout request. The loading indicator is hidden in either case. A
 * successful response is then tracked as an analytics event and ends the fragment's progress,
 * while a failed one goes to handleStatus.
 */
package filters.medpass;

import pe.w5.AnalyticsEvent;
import pe.network.BaseResponse;
import pe.prirevex.OrderQueries;

import com.norsatix.ceandroid.ui.medpass.OrderStrikeoutReasonsFragment;

public final class StrikeoutDocumentOrderRunnable implements Runnable {
    public final OrderStrikeoutReasonsFragment fragment;
    public final OrderQueries.StrikeoutRequest.StrikeoutResponse response;

    public StrikeoutDocumentOrderRunnable(OrderStrikeoutReasonsFragment orderStrikeoutReasonsFragment, OrderQueries.StrikeoutRequest.StrikeoutResponse strikeoutResponse) {
        this.fragment = orderStrikeoutReasonsFragment;
        this.response = strikeoutResponse;
    }

    @Override
    public final void run() {
        OrderStrikeoutReasonsFragment orderStrikeoutReasonsFragment = this.fragment;
        BaseResponse baseResponse = this.response;
        orderStrikeoutReasonsFragment.activity.hideLoading();
        // Success returns early, so handleStatus runs only for unsuccessful responses.
        if (baseResponse.isSuccessful()) {
            AnalyticsEvent.StrikeoutDocumentOrder.track(new StrikeoutReasonParams(orderStrikeoutReasonsFragment));
            orderStrikeoutReasonsFragment.showProgress(false);
            return;
        }
        orderStrikeoutReasonsFragment.handleStatus(baseResponse);
    }
}
