/*
 * Observer for a results list: it hides the loading indicator, then calls updateOrderTask once for
 * each task in the view model, passing the same results each time.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import java.util.ArrayList;
import java.util.List;

import pe.observer.DataObserver;
import filters.medication.Task2;

public final class GroupedTaskUpdateConsumer implements DataObserver {
    public final GroupedTaskListFragment fragment;

    public GroupedTaskUpdateConsumer(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        List results = (List) o;
        fragment.activity.hideLoading();

        // The double cast lets the raw list be iterated as Task2; each element is then cast to
        // OrderTask, which throws if it is not one.
        for (Task2 lookup : (ArrayList<Task2>) (ArrayList) fragment.viewModel.getTasks()) {
            fragment.updateOrderTask((pe.model.OrderTask) lookup, results);
        }
    }
}
