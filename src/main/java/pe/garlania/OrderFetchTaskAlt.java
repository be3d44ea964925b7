/*
 * Does the same as OrderFetchTask: builds an OtherOrderTasksRequest from the stored params, tags
 * it with the owner's activeId read at run time rather than at construction, and executes it.
 */
package pe.garlania;

import filters.api2.AsyncTaskRunner;
import pe.prirevex.OrderQueries;

public final class OrderFetchTaskAlt implements Runnable {
    @Override
    public final void run() {

        AsyncTaskRunner viewModel = owner;

        OrderQueries.OrderQueryBuilder.OrderQueryParams p = request;

        new OrderQueries.OtherOrderTasksRequest(p).withConfig(viewModel.getCancelable().activeId).execute();
    }

    public final OrderTaskViewModel owner;
    public final OrderQueries.OrderQueryBuilder.OrderQueryParams request;

    public OrderFetchTaskAlt(OrderTaskViewModel owner, OrderQueries.OrderQueryBuilder.OrderQueryParams request) {
        this.owner = owner;
        this.request = request;
    }
}
