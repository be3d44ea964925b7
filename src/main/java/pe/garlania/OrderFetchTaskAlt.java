package pe.garlania;

import filters.api2.AsyncTaskRunner;
import pe.garlania.OrderRequests;

public final class OrderFetchTaskAlt implements Runnable {
    @Override
    public final void run() {

        AsyncTaskRunner viewModel = owner;

        OrderRequests.OrderQueryBuilder.OrderQueryParams p = request;

        new OrderRequests.OrderQueryRequest(p).withConfig(viewModel.getCancelable().config).execute();
    }

    public final OrderTaskViewModel owner;
    public final OrderRequests.OrderQueryBuilder.OrderQueryParams request;

    public OrderFetchTaskAlt(OrderTaskViewModel owner, OrderRequests.OrderQueryBuilder.OrderQueryParams request) {
        this.owner = owner;
        this.request = request;
    }
}
