/*
 * Binds the category filters to the new items with the current pendingUpdate, then clears the flag
 * so only the first bind after it is set gets true.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.List;

import pe.observer.DataObserver;

public final class TodoListUpdateConsumer implements DataObserver {
    public final TodoFragment fragment;

    public TodoListUpdateConsumer(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        List items = (List) o;
        fragment.binding.categoryFilters.bind(fragment, items, fragment.pendingUpdate);
        fragment.pendingUpdate = false;
    }
}
