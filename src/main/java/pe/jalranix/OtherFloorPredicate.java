package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.function.Predicate;

import filters.tasks.InstructionInfo;
import pe.synevia.Details;
import pe.torvoza.ResidentManager;

/**
 * True for a task of a listed resident who lives on another floor (by the resident's floorId) than
 * the one chosen in the filters. Tasks of no listed resident pass, and all floors (-1) passes every
 * task.
 */
public final class OtherFloorPredicate implements Predicate<Object> {
    public final TodoFragment fragment;

    public OtherFloorPredicate(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object o) {
        Integer floorId = ResidentManager.INSTANCE.filterState.profile.getFloorId();
        Details resident = fragment.pageRepository.getDetails(((InstructionInfo) o).getPatientIdOption());
        return floorId != -1 && resident != null && !floorId.equals(resident.getFloorId());
    }
}
