/*
 * Observer that turns a task list into one pending save action for the apply-to-all fragment and
 * then runs the fragment's pending actions. A null or empty list yields an ApplyToAllSaveRunnable
 * without tasks; otherwise the tasks pass through ActiveTaskFilter, so only tasks that are neither
 * completed nor struck out go to a SubmitDocumentationTask.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import java.util.ArrayList;
import java.util.List;

import filters.medication.AdministrationCode;
import filters.medication.ReportSettings;
import filters.helpers.StringUtils;
import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;
import pe.calnovan.AppUtils;

public final class ApplyToAllSelectionCallback implements Observer {
    public final ApplyToAllFragment fragment;

    public final AdministrationCode taskModel;

    public final QuestionResponse response;

    public final ReportSettings selection;

    @Override
    public final void onChanged(Object result) {
        List list = (List) result;
        Object report;
        if (AppUtils.isNullOrEmpty(list)) {
            report = new ApplyToAllSaveRunnable(fragment, taskModel, response, selection);
        } else {
            filters.iteration.ListSource tasks = StringUtils.lazyIterator(list, list);
            com.annimon.stream.operator.ObjFilter activeIterator = new com.annimon.stream.operator.ObjFilter<>(tasks, ActiveTaskFilter.INSTANCE);
            ArrayList activeTasks = new ArrayList<>();
            while (activeIterator.hasNext()) {
                activeTasks.add(activeIterator.next());
            }
            report = new SubmitDocumentationTask(fragment, taskModel, response, selection, activeTasks);
        }
        ((List) fragment.pendingActions).add(report);
        // The latch is sized from pendingActions after the new action was added, so its count
        // includes this action; e.g. one action already queued gives a latch of 2.
        fragment.createLatch(fragment.pendingActions.size());
        // runPendingActions is called after createLatch, so the latch is in place before any
        // action runs.
        fragment.runPendingActions();
    }

    public ApplyToAllSelectionCallback(ApplyToAllFragment fragment, AdministrationCode taskModel,
            QuestionResponse response, ReportSettings selection) {
        this.fragment = fragment;
        this.taskModel = taskModel;
        this.response = response;
        this.selection = selection;
    }
}
