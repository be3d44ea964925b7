package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import pe.garlania.OrderQuery;
import pe.torvoza.ResidentManager;

public final class GroupedTaskReportRunnable implements Runnable {
    public final GroupedTaskListFragment fragment;

    public GroupedTaskReportRunnable(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int initToken = GroupedTaskListFragment.NO_FLAGS;
        // Builds order-task request parameters from the resident manager's current filter state,
        // then executes the request with the fragment tracker's session.
        final OrderQuery.OrderQueryBuilder builder = new OrderQuery.OrderQueryBuilder();
        builder.applyMedicationDefaults(ResidentManager.instance.filterState);
        final OrderQuery.OrderQueryBuilder.OrderQueryParams request = builder.params;
        new OrderQuery.OrderTasksRequest(request).withSession(fragment.getTracker().session).execute();
    }
}
