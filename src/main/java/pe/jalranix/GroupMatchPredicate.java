/*
 * Keeps a medication task only when it belongs to the grouped-list fragment's selected resident.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import filters.medication.MedicationTask;

public final class GroupMatchPredicate implements com.annimon.stream.function.Predicate<MedicationTask> {

    public final GroupedTaskListFragment fragment;

    public GroupMatchPredicate(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(MedicationTask task) {
        // The resident is read at each call rather than at construction, so a later change of
        // selection applies.
        return task.belongsTo(fragment.selectedResident);
    }
}
