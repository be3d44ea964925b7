/*
 * Observer given a bundle request id that removes the first loaded task with that id from the
 * owning MedPassAdapter, drops that id's title index and publishes the remaining task count.
 */
package pe.meldeto;

import java.util.Iterator;

import filters.batch.BatchSubResponse;
import androidx.lifecycle.Observer;

public record FilterRemovalObserver(MedPassAdapter owner) implements Observer {
    @Override
    public void onChanged(Object o) {
        String key = (String) o;

        // When no tasks are loaded nothing happens, not even the count update.
        if (!owner.loadedTasks.isEmpty()) {
            Iterator<BatchSubResponse> it = owner.loadedTasks.iterator();
            while (it.hasNext()) {
                BatchSubResponse elem = it.next();
                if (elem.getBundleRequestId().equals(key)) {
                    it.remove();
                    break;
                }
            }
            owner.titleIndexes.remove(key);
            owner.scrollPositionLiveData.setValue(owner.loadedTasks.size());
        }
    }
}
