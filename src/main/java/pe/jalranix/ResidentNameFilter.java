/*
 * Stream predicate that keeps documentation entries whose service task id matches the fragment's
 * selected task id, ignoring case. selectedTask is read again on every test, so it must be set
 * before filtering starts.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import app.documentation.ServiceDocumentation;

public final class ResidentNameFilter implements com.annimon.stream.function.Predicate {

    public final GroupedTaskListFragment fragment;

    @Override
    public final boolean test(Object o) {
        ServiceDocumentation serviceDocumentation = (ServiceDocumentation) o;
        return serviceDocumentation.getServiceTaskId().equalsIgnoreCase(this.fragment.selectedTask.getTaskId());
    }

    public ResidentNameFilter(GroupedTaskListFragment groupedTaskListFragment) {
        this.fragment = groupedTaskListFragment;
    }
}
