package pe.evvelor;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import pe.k3.n;
import pe.synevia.Details;
import pe.repository.BaseRepository;
import pe.calnovan.AppUtils;

public class PageRepository extends BaseRepository {
    /**
     * ConcurrentHashMap: a null id or null page cannot be stored and throws on put.
     */
    public Map <Integer, Details> pages = new ConcurrentHashMap<>();

    public enum TaskType {
        SERVICE_TASK,
        ORDER_TASK;
    }

    /**
     * Null or empty input does nothing. Each page is checked against the map as it fills, so a
     * repeated id in one list is stored again only when it differs.
     */
    public void addPages(List<Details> aPages, TaskType taskType) {
        if (!AppUtils.isNullOrEmpty(aPages)) {
            Objects.requireNonNull(aPages);
            pe.n3.a source = new pe.n3.a<>(aPages);
            NewPagePredicate predicate = new NewPagePredicate(this);
            // only pages that are new or changed reach the collector
            Iterator iterator = new pe.o3.d<>(source, predicate);
            pe.l3.b collector = new PageCollector(this);
            while (iterator.hasNext()) {
                collector.accept(iterator.next());
            }
            if (taskType != TaskType.SERVICE_TASK) {
                TaskType orderTask = TaskType.ORDER_TASK;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public n<Details> getPage(n<Integer> pageId) {
        if (pageId.c()) {
            return n.d(this.pages.get(pageId.a()));
        } else {
            return (n<Details>) n.a;
        }
    }
}
