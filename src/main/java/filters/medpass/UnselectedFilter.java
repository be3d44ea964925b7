/*
 * Predicate that passes a key only when no item in the fragment's task adapter has a bundle
 * request id equal to it.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import java.util.ArrayList;

import filters.batch.BatchSubResponse;
import pe.evnovel.MapIterator;
import pe.stream.IteratorWrapper;

public final class UnselectedFilter implements com.annimon.stream.function.Predicate
{
    public final MedPassAbstractFragment fragment;

    public UnselectedFilter(MedPassAbstractFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object o)
    {
        final String key = (String) o;
        // The id list is rebuilt from the adapter on every call, so it always reflects the current
        // items but costs one pass over them per test.
        final IteratorWrapper items = IteratorWrapper.of(this.fragment.taskAdapter.items);
        final com.annimon.stream.function.Function idFunction = (com.annimon.stream.function.Function<BatchSubResponse, String>) BatchSubResponse::getBundleRequestId;
        final MapIterator requestIds = new MapIterator<>(items.iterator, idFunction);
        final ArrayList selectedIds = new ArrayList<>();
        while (requestIds.hasNext()) {
            selectedIds.add(requestIds.next());
        }
        // For example, with ids "a" and "b", key "c" passes and key "a" fails.
        return !selectedIds.contains(key);
    }
}
