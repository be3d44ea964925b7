/*
 * Search box listener that stores the query on the fragment and posts a list refresh to its
 * handler. It does this both on submit and on every text change.
 */
package pe.jalranix;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

public class TodoSearchListener implements SearchView.OnQueryTextListener {

    public final TodoFragment fragment;
    public TodoSearchListener(TodoFragment fragment){ this.fragment=fragment;}
    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.searchText=query;
        fragment.handler.post(new TodoListRefreshRunnable(fragment));
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.searchText=newText;
        fragment.handler.post(new TodoListRefreshRunnable(fragment));
        return false;
    }
}
