package filters.tasks;

import java.util.Comparator;

import pe.synevia.Details;

/**
 * Orders tasks by their resident details.
 */
public final class ResidentComparator implements Comparator {
    public static final ResidentComparator INSTANCE = new ResidentComparator();

    @Override
    public final int compare(Object first, Object second) {
        InstructionInfo firstTask = (InstructionInfo) first;
        InstructionInfo secondTask = (InstructionInfo) second;
        Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
        Comparator<Details> residentOrder = Details.Ordering.DEFAULT;
        Details firstDetails;
        if (firstTask.getResidentDetails().c()) {
            firstDetails = (Details) firstTask.getResidentDetails().a();
        } else {
            // When c() is false, a Details built from pe.stream.Optional.EMPTY is compared instead, so tasks
            // without resident details still get a position.
            firstDetails = new Details((pe.stream.Optional) pe.stream.Optional.EMPTY);
        }

        Details secondDetails;
        if (secondTask.getResidentDetails().c()) {
            secondDetails = (Details) secondTask.getResidentDetails().a();
        } else {
            secondDetails = new Details((pe.stream.Optional) pe.stream.Optional.EMPTY);
        }

        // The order comes entirely from Details.Ordering.DEFAULT.
        return residentOrder.compare(firstDetails, secondDetails);
    }
}
