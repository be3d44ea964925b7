/*
 * Handles a new filtered To-Do task list by logging the chosen filter for analytics and then
 * regrouping the list on a background worker thread.
 */
package pe.jalranix;

import android.text.TextUtils;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.Collections;
import java.util.List;

import pe.w5.AnalyticsEvent;
import filters.tasks.InstructionInfo;
import filters.concurrent.WorkerThread;
import pe.calnovan.AppUtils;

public final class TodoFilterCallback implements androidx.lifecycle.Observer {

    public final TodoFragment fragment;

    public TodoFilterCallback(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TodoFragment fragment = this.fragment;
        List<InstructionInfo> otherTasks = (List<InstructionInfo>) o;

        // Track interaction as an event.
        String filter = AppUtils.isNullOrEmpty(
                fragment.binding.categoryFilters.getSelectedFilterString()
        ) ? "All" : TextUtils.join(
                ",",
                fragment.binding.categoryFilters.getSelectedFilterString()
        );

        AnalyticsEvent.SelectToDoFilterToDo.track(new FilterParamsMap(fragment, filter));

        // An empty result is replaced with the immutable empty list, so an empty input never
        // reaches the regrouping step.
        List<InstructionInfo> toShow =
                otherTasks.isEmpty() ? Collections.emptyList() : otherTasks;

        TodoRefreshRunnable refresh = new TodoRefreshRunnable(fragment, toShow);

        // Move data & layout updates to our worker thread.
        if (fragment.workerThread == null) {
            // The worker thread is created and started only on the first emission, and later
            // emissions reuse it. The fragment's simple class name becomes the thread name.
            fragment.workerThread = new WorkerThread(fragment.getClass().getSimpleName());
            fragment.workerThread.start();
        }

        fragment.workerThread.post(refresh);
    }
}
