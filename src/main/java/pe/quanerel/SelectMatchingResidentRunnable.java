/*
 * Runs one step of deep link environment preparation. From the slots of the shared filter state it
 * takes the first whose assignment id equals the link's env3 id and makes it the selected slot
 * when one is found. It then always asks the fragment for its next step.
 */
package pe.quanerel;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;

import java.util.Objects;

import pe.fenlaren.Assignment;
import pe.evnovel.FilterIterator;
import pe.torvoza.ResidentManager;
import pe.valsarex.AssignmentState;
import pe.stream.IteratorWrapper;
import pe.stream.Optional;

public final class SelectMatchingResidentRunnable implements Runnable {
    public final PrepareNewEnvironmentFragment fragment;

    @Override
    public final void run() {
        PrepareNewEnvironmentFragment fragment = this.fragment;
        FilterIterator filteredIterator;
        Optional selected;
        int INITIAL_STEP = PrepareNewEnvironmentFragment.INITIAL_STEP;
        Objects.requireNonNull(fragment);
        AssignmentState assignmentState = ResidentManager.INSTANCE.filterState;
        IteratorWrapper wrapper = IteratorWrapper.of(assignmentState.getSlots());
        DescriptionPredicate predicate = new DescriptionPredicate(fragment);
        // Iteration stops at the first match, so with duplicate ids the earlier slot wins.
        filteredIterator = new FilterIterator<>(wrapper.iterator, predicate);
        selected = filteredIterator.hasNext() ? new Optional<>(filteredIterator.next()) : Optional.EMPTY;
        if (selected.value != null) {
            assignmentState.setSelectedSlot((Assignment) selected.value);
        }
        fragment.runNextStep();
    }

    public SelectMatchingResidentRunnable(PrepareNewEnvironmentFragment fragment) {
        this.fragment = fragment;
    }
}
