/*
 * Runnable that refreshes the task history view after historyItems changes: it notifies the
 * adapter, shows the empty view only when there are no items, and stores that emptiness in
 * historyEmpty.
 */
package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.TaskDetailsHistoryFragment;

public final class TaskDetailsHistoryRunnable implements Runnable {
    public final TaskDetailsHistoryFragment fragment;

    @Override
    public final void run() {
        fragment.adapter.notifyDataSetChanged();
        boolean empty = fragment.historyItems.isEmpty();
        // GONE rather than INVISIBLE removes the empty view from the layout while items exist.
        fragment.binding.emptyState.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.historyEmpty = fragment.historyItems.isEmpty();
    }

    public TaskDetailsHistoryRunnable(TaskDetailsHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
