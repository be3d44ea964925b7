/*
 * Observes the unscheduled task list, gives it to the adapter, and switches the screen between its
 * filled and empty layouts.
 */
package pe.ixnebex;

import android.view.View;
import com.norsatix.ceandroid.ui.resident.UnscheduledTaskFragment;

import java.util.List;

import pe.solrovan.UnscheduledTasksBindingBase;
import androidx.lifecycle.Observer;
import pe.uiutil.ViewUtils;
import pe.calnovan.AppUtils;

public final class UnscheduledTaskResultListener implements Observer {
    public final UnscheduledTaskFragment fragment;

    public UnscheduledTaskResultListener(UnscheduledTaskFragment unscheduledTaskFragment) {
        this.fragment = unscheduledTaskFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        UnscheduledTaskFragment unscheduledTaskFragment = this.fragment;
        List list = (List) obj;
        // The adapter receives the list even when it is null or empty, before the state is chosen.
        unscheduledTaskFragment.taskAdapter.setItems(list);
        boolean isNullOrEmpty = AppUtils.isNullOrEmpty(list);
        int i;
        // 3 marks the empty state, 2 the filled list
        if (isNullOrEmpty) {
            i = 3;
        } else {
            i = 2;
        }
        UnscheduledTasksBindingBase unscheduledTasksBindingBase = unscheduledTaskFragment.binding;
        // applyLoadingState switches between the list and the loading or empty view; then an empty
        // list (state 3) shows the header and hides the task count, and a filled list does the
        // reverse.
        ViewUtils.applyLoadingState(i, unscheduledTasksBindingBase.taskList, unscheduledTasksBindingBase.loadingEmptyView, null);
        unscheduledTasksBindingBase.headerBinding.headerContent.setVisibility(i == 3 ? View.VISIBLE : View.GONE);
        unscheduledTasksBindingBase.taskCountText.setVisibility(i != 3 ? View.VISIBLE : View.GONE);
    }
}
