/*
 * Shared stateless stream action that calls reset on each medication task it receives; anything
 * that is not a task fails the cast.
 */
package filters.medpass;

import filters.medication.Task2;
import filters.medication.MedicationTask;

public final class PrnItemConsumer implements com.annimon.stream.function.Consumer {
    public static final PrnItemConsumer INSTANCE = new PrnItemConsumer();

    @Override
    public final void accept(Object obj) {
        Task2 task = (MedicationTask) obj;
        task.reset();
    }
}
