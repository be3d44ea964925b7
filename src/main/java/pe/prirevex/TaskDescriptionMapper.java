package pe.prirevex;

import filters.medication.Task2;

/**
 * Maps a Task2 to its admin record id as text. A null record or id throws.
 */
public final class TaskDescriptionMapper implements pe.l3.c {
    public static final TaskDescriptionMapper INSTANCE = new TaskDescriptionMapper();

    @Override
    public final Object apply(Object obj) {
        return ((Task2) obj).getAdminRecord().getAdminRecordId().toString();
    }
}
