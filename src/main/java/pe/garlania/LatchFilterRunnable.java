/*
 * Blocks on the owner's latch, then runs the owner's tasks through a MedPassEntryFilter and posts
 * the kept tasks to liveTasks. An interrupted wait posts an empty list instead and logs the
 * message. Either way the finally block clears loadPending, but only after filtering, so the
 * filter still sees the flag's earlier value.
 */
package pe.garlania;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pe.evnovel.FilterIterator;
import pe.alvanex.AppLog;
import pe.stream.IteratorWrapper;

public final class LatchFilterRunnable implements Runnable {
    @Override
    public final void run() {
        OrderTaskViewModel viewModel = owner;
        try {
            // Waits until the latch reaches zero, so tasks is read only after the responses that
            // count it down.
            viewModel.latch.await();

            IteratorWrapper taskStream = IteratorWrapper.of(viewModel.tasks);
            MedPassEntryFilter filter = new MedPassEntryFilter(viewModel);
            FilterIterator filtered = new FilterIterator<>(taskStream.iterator, filter);
            List tasks = new ArrayList<>();
            while (filtered.hasNext()) {
                tasks.add(filtered.next());
            }
            viewModel.liveTasks
              .postValue(tasks);
            return;
        } catch (InterruptedException interruption) {
            owner.liveTasks
              .postValue(Collections.emptyList());
            AppLog.debug(
              null, interruption.getMessage(), null
            );
            return;
        } finally {
            owner.loadPending = false;
        }
    }

    public final OrderTaskViewModel owner;

    public LatchFilterRunnable(OrderTaskViewModel owner) {
        this.owner = owner;
    }
}
