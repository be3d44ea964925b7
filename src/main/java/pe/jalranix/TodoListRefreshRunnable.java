package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.ArrayList;

import pe.evnovel.FilterIterator;
import filters.iteration.ListSource;
import pe.view.ViewUtils2;

public final class TodoListRefreshRunnable implements Runnable {
    public final TodoFragment fragment;

    public TodoListRefreshRunnable(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A new list is made, so removeIf and addAll leave the fragment's serviceTasks unchanged.
        ArrayList allItems = new ArrayList<>(fragment.serviceTasks);
        allItems.addAll(fragment.houseTasks);
        allItems.addAll(fragment.buildOrderTaskList());
        // A chosen floor keeps the tasks of the residents on it.
        allItems.removeIf(new OtherFloorPredicate(fragment));

        // With search text, only items whose names contain it, ignoring case, are kept, in their
        // original order.
        if (ViewUtils2.hasText(fragment.searchText)) {
            ListSource source = new ListSource<>(allItems);
            TodoNameFilterPredicate predicate = new TodoNameFilterPredicate(fragment);
            FilterIterator iterator = new FilterIterator<>(source, predicate);
            allItems = new ArrayList<>();
            while (iterator.hasNext()) {
                allItems.add(iterator.next());
            }
        }

        fragment.taskLiveData.setValue(allItems);
        ViewUtils2.postToMain(new TodoRefreshRunnable2(fragment));
    }
}
