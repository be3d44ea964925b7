/*
 * Builds and sends a service documentation apply request. Ids of the group's task instructions are
 * collected in order, and excluded entries are removed, which switches applyToAllTasks off. The
 * assignment is then filled from the group's first task and from the repository's current
 * assignment and time.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import java.util.ArrayList;

import pe.taltevo.DocumentationViewModel;
import pe.synevia.ServiceTask;
import filters.tasks.InstructionInfo;
import app.documentation.TaskAssignment;
import filters.api.ApplyToAllRequests;

/**
 * Sends the apply-to-all request for the selected service tasks.
 */
public final class ApplyToAllSubmitRunnable implements Runnable {
    public final ApplyToAllFragment fragment;

    public ApplyToAllSubmitRunnable(ApplyToAllFragment fragment) {this.fragment = fragment;}

    @Override
    public final void run() {
        DocumentationViewModel viewModel = fragment.viewModel;
        // Collects the ids of the group's service tasks, in their order.
        pe.stream.IteratorWrapper instructions = pe.stream.IteratorWrapper.of(viewModel.form.group.tasks);
        // Only instructions that are tasks pass, so other instructions never reach the id mapping.
        com.annimon.stream.function.Predicate selectedFilter = (com.annimon.stream.function.Predicate<InstructionInfo>) InstructionInfo::isTask;
        com.annimon.stream.operator.ObjFilter selected = new com.annimon.stream.operator.ObjFilter<>(instructions.iterator, selectedFilter);
        com.annimon.stream.function.Function taskIdMapper = (com.annimon.stream.function.Function<InstructionInfo, String>) InstructionInfo::getServiceTaskId;
        com.annimon.stream.operator.ObjMap taskIds = new com.annimon.stream.operator.ObjMap<>(selected, taskIdMapper);
        ArrayList list = new ArrayList<>();
        while (taskIds.hasNext()) {
            list.add(taskIds.next());
        }
        // Excluded tasks are left out, so the request can no longer cover all tasks
        for (ServiceTask task : viewModel.entries) {
            if (task.isExcluded()) {
                // remove(Object) drops only the first equal id, and does nothing when that id was
                // never collected.
                list.remove(task.getServiceTaskId());
                // Nothing in this method sets the flag back to true.
                viewModel.applyToAllTasks = false;
            }
        }
        // Takes the first task's resident id, still wrapped in an optional, as the assignment's
        // first argument.
        pe.stream.Optional<Integer> shiftId = viewModel.form.group.getFirstTask().getResidentId();
        Integer facilityId = viewModel.repository.assignment.getShiftId();
        String date = viewModel.repository.now.toString();
        // The tasks are listed under the position of the current assignment.
        Integer unitId = viewModel.repository.assignment.getPositionId();
        // When all tasks apply, null is sent instead of ids. Example: tasks A, B, C with B
        // excluded give list [A, C], the flag becomes false, and [A, C] is sent.
        ArrayList serviceTaskIds = viewModel.applyToAllTasks ? null : list;
        TaskAssignment assignments = new TaskAssignment(shiftId, facilityId, date, unitId, serviceTaskIds);

        new ApplyToAllRequests.ApplyServiceDocumentationsRequest(assignments)
                .attach(fragment.getOwner().activeId)
                .execute();
    }
}
