/*
 * Runnable that sends an OtherOrderTasksRequest built from the stored query params and configured
 * with the owner's cancelable activeId, read when run, so replies can be checked against that id
 * through isFor.
 */
package pe.garlania;

import filters.api2.AsyncTaskRunner;
import pe.prirevex.OrderQueries;

public final class OrderFetchTask
    implements Runnable {

    @Override
    public final void run() {

        AsyncTaskRunner viewModel = owner;

        OrderQueries.OrderQueryBuilder.OrderQueryParams p = request;

        new OrderQueries.OtherOrderTasksRequest(p).withConfig(viewModel.getCancelable().activeId).execute();
    }

    public final OrderTaskViewModel owner;
    public final OrderQueries.OrderQueryBuilder.OrderQueryParams request;

    public OrderFetchTask(OrderTaskViewModel owner, OrderQueries.OrderQueryBuilder.OrderQueryParams request) {
        this.owner = owner;
        this.request = request;
    }
}
