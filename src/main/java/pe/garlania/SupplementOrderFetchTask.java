/*
 * Deferred action that sends one supplement task request; enqueueTaskFetches queues one per call,
 * so there are two when the primary task is a medication task.
 */
package pe.garlania;

import java.util.Objects;

import pe.prirevex.OrderQueries.OrderQueryBuilder;
import pe.prirevex.OrderQueries.SupplementTasksRequest;

public final class SupplementOrderFetchTask implements Runnable
{
    public final OrderTaskViewModel manager;
    public final OrderQueryBuilder.OrderQueryParams request;

    @Override
    public final void run() {
        final OrderTaskViewModel orderTaskViewModel = this.manager;
        final OrderQueryBuilder.OrderQueryParams orderQueryParams = this.request;
        Objects.requireNonNull(orderTaskViewModel);
        // The active id is read at run time, and the supplement handler drops any response not
        // valid for it.
        new SupplementTasksRequest(orderQueryParams).withConfig(orderTaskViewModel.getCancelable().activeId).execute();
    }

    public SupplementOrderFetchTask(final OrderTaskViewModel manager, final OrderQueryBuilder.OrderQueryParams request) {
        this.manager = manager;
        this.request = request;
    }
}
