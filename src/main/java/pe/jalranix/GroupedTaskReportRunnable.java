/*
 * Builds an order-task query from the shared resident filter state and executes it for the owner's
 * activeId; nothing is returned to the caller.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import pe.prirevex.OrderQueries;
import pe.torvoza.ResidentManager;

public final class GroupedTaskReportRunnable implements Runnable {
    public final GroupedTaskListFragment fragment;

    public GroupedTaskReportRunnable(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int initToken = GroupedTaskListFragment.NO_FLAGS;
        final OrderQueries.OrderQueryBuilder builder = new OrderQueries.OrderQueryBuilder();
        // Defaults are applied before params is read, so the request carries the filter state held
        // by ResidentManager.INSTANCE at the moment run is called.
        builder.applyMedicationDefaults(ResidentManager.INSTANCE.filterState);
        final OrderQueries.OrderQueryBuilder.OrderQueryParams request = builder.params;
        // withContext ties the request to getOwner().activeId before execute.
        new OrderQueries.OrderTasksRequest(request).withContext(fragment.getOwner().activeId).execute();
    }
}
