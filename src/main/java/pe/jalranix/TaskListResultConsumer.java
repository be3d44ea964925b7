/*
 * Observer that hands received terminology labels to the fragment's binding, then sets the empty
 * view's text from the empty_task_message string resource.
 */
package pe.jalranix;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.todo.TodoFragment;

import pe.observer.DataObserver;
import pe.valsarex.TerminologyLabels;

public final class TaskListResultConsumer implements DataObserver {
    public final TodoFragment fragment;

    public TaskListResultConsumer(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        TerminologyLabels res = (TerminologyLabels) o;
        fragment.binding.setTerminology(res);
        // Fragment.getString needs the fragment attached to a context, so this runs only while it
        // is attached.
        fragment.binding.emptyView.setEmptyText(fragment.getString(R.string.empty_task_message));
    }
}
