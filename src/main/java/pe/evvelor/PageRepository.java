/*
 * Keeps pages in a concurrent map keyed by page id and looks them up by optional id. addPages runs
 * a list lazily through NewPagePredicate, which checks each page against this map, and
 * PageCollector, which writes the pages that pass into the same map, so checking and storing
 * alternate item by item.
 */
package pe.evvelor;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import androidx.lifecycle.ViewModel;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.iterator.LazyIterator;
import com.annimon.stream.operator.ObjFilter;

import pe.synevia.Details;
import pe.calnovan.AppUtils;

public class PageRepository extends ViewModel {
    /**
     * ConcurrentHashMap rejects null keys and values, so storing a page whose getId returns null
     * throws NullPointerException.
     */
    public Map <Integer, Details> pages = new ConcurrentHashMap<>();

    public enum TaskType {
        SERVICE_TASK,
        ORDER_TASK;
    }

    public void addPages(List<Details> aPages, TaskType taskType) {
        if (!AppUtils.isNullOrEmpty(aPages)) {
            Objects.requireNonNull(aPages);
            LazyIterator source = new LazyIterator<>(aPages);
            NewPagePredicate predicate = new NewPagePredicate(this);
            // only pages that are new or changed reach the collector
            Iterator iterator = new ObjFilter<>(source, predicate);
            Consumer collector = new PageCollector(this);
            // Each page is checked only after earlier ones are stored, so a list holding two equal
            // pages with an unseen id 7 stores only the first.
            while (iterator.hasNext()) {
                collector.accept(iterator.next());
            }
            if (taskType != TaskType.SERVICE_TASK) {
                TaskType orderTask = TaskType.ORDER_TASK;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public Optional<Details> getPage(Optional<Integer> pageId) {
        if (pageId.isPresent()) {
            return Optional.ofNullable(this.pages.get(pageId.get()));
        } else {
            return Optional.empty();
        }
    }

    /** The resident of the id; null when not listed. */
    public Details getDetails(pe.stream.Optional<Integer> pageId) {
        return pageId.isPresent() ? pages.get(pageId.get()) : null;
    }
}
