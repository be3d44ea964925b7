/*
 * Runs one step of preparing the environment for a deep link. It finds the first staff assignment
 * in the shared filter state whose shift id equals the link's env2 id, makes it current and
 * refreshes the dependent state. It then hands control back to the fragment for its next step,
 * whether or not a match was found.
 */
package pe.quanerel;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;

import java.util.List;
import java.util.Objects;

import pe.fenlaren.StaffAssignment;
import pe.evnovel.FilterIterator;
import pe.torvoza.ResidentManager;
import filters.iteration.ListSource;
import pe.valsarex.AssignmentState;
import pe.stream.Optional;

public final class ApplySelectionRunnable implements Runnable {
    public final PrepareNewEnvironmentFragment fragment;

    @Override
    public final void run() {
        PrepareNewEnvironmentFragment fragment = this.fragment;
        FilterIterator filteredIterator;
        Optional matching;
        Objects.requireNonNull(fragment);
        List<StaffAssignment> list = ResidentManager.INSTANCE.filterState.assignments;
        AssignmentState assignmentState = ResidentManager.INSTANCE.filterState;
        ListSource listSource = new ListSource<>(list);
        TitlePredicate predicate = new TitlePredicate(fragment);
        filteredIterator = new FilterIterator<>(listSource, predicate);
        // Only the first matching assignment in list order is taken.
        matching = filteredIterator.hasNext() ? new Optional<>(filteredIterator.next()) : Optional.EMPTY;
        if (matching.value != null) {
            assignmentState.setAssignment((StaffAssignment) matching.value);
            // After the assignment is set, the unit or the selected slot is refreshed according to
            // the state's selection mode, and settings are loaded last.
            if (assignmentState.isUnitSelectionActive()) {
                assignmentState.refreshUnit();
            } else {
                assignmentState.refreshSelectedSlot();
            }
            assignmentState.loadSettings();
        }
        fragment.runNextStep();
    }

    public ApplySelectionRunnable(PrepareNewEnvironmentFragment fragment) {
        this.fragment = fragment;
    }
}
