/*
 * Deferred action that sends one medication task request; enqueueTaskFetches queues one per call,
 * so there are two when the primary task is a medication task.
 */
package pe.garlania;

import java.util.Objects;

import pe.prirevex.OrderQueries.MedicationTasksRequest;
import pe.prirevex.OrderQueries.OrderQueryBuilder;

public final class MedicationOrderFetchTask implements Runnable
{
    public final OrderTaskViewModel manager;
    public final OrderQueryBuilder.OrderQueryParams request;

    @Override
    public final void run() {
        final OrderTaskViewModel orderTaskViewModel = this.manager;
        final OrderQueryBuilder.OrderQueryParams orderQueryParams = this.request;
        Objects.requireNonNull(orderTaskViewModel);
        // The active id is read at run time, and the medication handler drops any response not
        // valid for it.
        new MedicationTasksRequest(orderQueryParams).withConfig(orderTaskViewModel.getCancelable().activeId).execute();
    }

    public MedicationOrderFetchTask(final OrderTaskViewModel manager, final OrderQueryBuilder.OrderQueryParams request) {
        this.manager = manager;
        this.request = request;
    }
}
