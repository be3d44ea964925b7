/*
 * Stream predicate that matches a FilterValue whose value equals the fragment's chosen position
 * value. It reads the position on every test call, so later changes to the position are picked up.
 */
package filters.more;

import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;

import com.annimon.stream.function.Predicate;
import pe.evvelor.FilterValue;

public final class SameFilterPredicate implements Predicate {
    public final ChangeFiltersFragment fragment;

    @Override
    public boolean test(Object obj) {
        return ((FilterValue) obj).getValue().equals(fragment.filterModel.position.getValue());
    }

    public SameFilterPredicate(ChangeFiltersFragment fragment) {
        this.fragment = fragment;
    }
}
