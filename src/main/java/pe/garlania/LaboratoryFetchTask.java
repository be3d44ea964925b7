/*
 * Deferred action that sends one laboratory task request; OrderTaskViewModel.enqueueFetches queues
 * it with the params shared by the shift-level fetches.
 */
package pe.garlania;

import java.util.Objects;

import pe.prirevex.OrderQueries.LaboratoryTasksRequest;
import pe.prirevex.OrderQueries.OrderQueryBuilder;

public final class LaboratoryFetchTask implements Runnable
{
    public final OrderTaskViewModel manager;
    public final OrderQueryBuilder.OrderQueryParams request;

    @Override
    public final void run() {
        final OrderTaskViewModel orderTaskViewModel = this.manager;
        final OrderQueryBuilder.OrderQueryParams orderQueryParams = this.request;
        Objects.requireNonNull(orderTaskViewModel);
        // The active id is read when this runs, not when it is queued, and the view model's
        // laboratory handler drops responses not valid for it.
        new LaboratoryTasksRequest(orderQueryParams).withConfig(orderTaskViewModel.getCancelable().activeId).execute();
    }

    public LaboratoryFetchTask(final OrderTaskViewModel manager, final OrderQueryBuilder.OrderQueryParams request) {
        this.manager = manager;
        this.request = request;
    }
}
