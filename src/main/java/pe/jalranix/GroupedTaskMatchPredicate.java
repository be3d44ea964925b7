/*
 * Condition that keeps InstructionInfo items whose resident id equals the resident id of the
 * fragment's selectedTask.
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

import pe.functional.Condition;
import filters.tasks.InstructionInfo;

public final class GroupedTaskMatchPredicate implements Condition {
    public final GroupedTaskListFragment fragment;

    public GroupedTaskMatchPredicate(GroupedTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object o) {
        InstructionInfo input = (InstructionInfo) o;
        // selectedTask is read on every test; a null id on the item throws, while a null selected
        // id gives false.
        return input.getResidentId().equals(fragment.selectedTask.getResidentId());
    }
}
