package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import pe.functional.Mapper;
import pe.listing.ListItem;

/**
 * Returns its input unchanged. The cast only requires each element to be a ListItem.
 */
public final class IdentityCastFunction implements Mapper {
    public static final IdentityCastFunction INSTANCE = new IdentityCastFunction();

    @Override
    public Object apply(Object o) {
        ListItem listItem = (ListItem) o;
        int initToken = TodoFragment.ZERO_VALUE;
        return listItem;
    }
}
