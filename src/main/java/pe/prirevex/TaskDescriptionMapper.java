/*
 * Maps a Task2 to the text of its admin record's id; buildFromTasks collects these into the
 * taskStatuses list.
 */
package pe.prirevex;

import com.annimon.stream.function.Function;

import filters.medication.Task2;

public final class TaskDescriptionMapper implements Function {
    public static final TaskDescriptionMapper INSTANCE = new TaskDescriptionMapper();

    @Override
    public final Object apply(Object obj) {
        return ((Task2) obj).getAdminRecord().getAdminRecordId().toString();
    }
}
