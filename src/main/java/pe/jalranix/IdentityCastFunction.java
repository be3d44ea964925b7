package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import pe.functional.Mapper;
import filters.tasks.InstructionInfo;

/**
 * Returns its input unchanged. The cast only requires each element to be an InstructionInfo.
 */
public final class IdentityCastFunction implements Mapper {
    public static final IdentityCastFunction INSTANCE = new IdentityCastFunction();

    @Override
    public Object apply(Object o) {
        InstructionInfo listItem = (InstructionInfo) o;
        int initToken = TodoFragment.ZERO_VALUE;
        return listItem;
    }
}
