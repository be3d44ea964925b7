package pe.pelmefen;

import com.annimon.stream.operator.ObjFilter;
import com.annimon.stream.operator.ObjMap;
import com.annimon.stream.operator.ObjSorted;
import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import filters.tasks.ActivePrnPredicate;
import filters.tasks.ActiveTaskPredicate;
import filters.tasks.CodeComparator;
import filters.tasks.DurationTaskPredicate;
import filters.tasks.InstructionInfo;
import filters.tasks.PrnPredicate;
import filters.tasks.ScheduledOrPrnPredicate;
import pe.synevia.Details;
import pe.synevia.TaskStatus;
import pe.e2.s;
import pe.e2.z;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public class AlertQuery extends z {
    public enum QueryMode {
        DEFAULT,
        CREATE_UNSCHEDULED_TASK,
        CREATE_ALERT,
        REFERENCE,
        SCAN_RESULT
    }

    public class SortRequest {
        public Integer taskId;
        public Comparator<Details> comparator;
        public SortRequest(Integer taskId, Comparator<Details> comparator) {
            this.taskId = taskId;
            this.comparator = comparator;
        }
    }

    public s<List<Details>> resultLists = new s<>();
    public List<InstructionInfo> tasks = new ArrayList<>();
    public int limit = 1;
    public boolean archived = false;
    public String filterText = "";
    public QueryMode mode = QueryMode.DEFAULT;
    public s<SortRequest> sortRequests = new s<>();
    public List<Details> alerts = new ArrayList<>();

    public void updateAlertStatus(Map<Integer, Details> map) {
        // Compute a summary status for each long lived task row

        // Active tasks, sorted
        o tasksStream = Stream.of(tasks);
        pe.o3.d activeTasks = new ObjFilter<>(tasksStream.a, ActiveTaskPredicate.INSTANCE);
        // Once a row becomes OVERDUE it ignores every later task, so this sort order decides which
        // status wins for such rows.
        Iterator iterator = new ObjSorted<>(activeTasks, CodeComparator.INSTANCE);
        ArrayList sortedTasks = new ArrayList<>();
        while (iterator.hasNext()) {
            sortedTasks.add(iterator.next());
        }

        // Start with all rows set to UNKNOWN
        o rows = Stream.of(map.values());
        // Reset first so no status from an earlier call survives. Rows with no active task end as
        // UNKNOWN.
        while (rows.a.hasNext()) {
            Details rowForTaskId = (Details) rows.a.next();
            rowForTaskId.setStatus(TaskStatus.UNKNOWN);
        }

        for (InstructionInfo instructionInfo : (ArrayList<InstructionInfo>) sortedTasks) {
            Integer taskId = instructionInfo.getTaskId().b;


            // Tasks with no task id, or with no row in the map, are skipped.
            if (taskId != null) {
                Details status = map.get(taskId);

                if (status != null) {
                    // Overdue rows keep their status; others only move to a higher one
                    if ((status.getStatus() != TaskStatus.OVERDUE) && instructionInfo.getStatus().isHigherThan(status.getStatus())){
                        status.setStatus(instructionInfo.getStatus());
                    }
                }
            }
        }
    }
    /**
     * Returns rows whose task id belongs to a task passing all five filters. The result is a new
     * list, empty when none match.
     */
    public List<Details> findMatchingAlerts(
            Map<Integer, Details> results
    ) {
        // Collect the task ids of the instructions that pass all the predicates and have a task id
        o tasksStream = Stream.of(tasks);
        pe.l3.i[] otherPredicates = {ScheduledOrPrnPredicate.INSTANCE, ActivePrnPredicate.INSTANCE};
        Collection collection = Arrays.asList(otherPredicates);
        // Fails fast on a null predicate before they are combined.
        Objects.requireNonNull(collection);
        for (Object predicate : collection) {
            Objects.requireNonNull(predicate);
        }
        pe.l3.f allPredicates = new pe.l3.f(DurationTaskPredicate.INSTANCE, PrnPredicate.INSTANCE, otherPredicates);
        pe.o3.d matchingTasks = new ObjFilter<>(tasksStream.a, allPredicates);
        pe.o3.d scheduledTasks = new ObjFilter<>(matchingTasks, ScheduledPredicate.INSTANCE);
        Iterator iterator = new ObjMap<>(scheduledTasks, TaskIdExtractor.INSTANCE);
        // The collector is driven by hand: make a container, add each id, then apply the finisher
        // if there is one.
        pe.k3.a collector = j.f();
        Object container = ((j.e) collector).a.get();
        while (iterator.hasNext()) {
            Object taskId = iterator.next();
            ((j.e) collector).b.a(container, taskId);
        }
        Function finisher = ((j.e) collector).c;
        // The result must be a Set, so duplicate task ids collapse to one.
        Set<Integer> priorityPrns = (Set) (finisher != null ? finisher.apply(container) : container);
        // Rows whose task id is in that set
        o rows = Stream.of(results.values());
        Iterator rowIterator = new ObjFilter<>(rows.a, new InSetPredicate(priorityPrns));
        ArrayList entries = new ArrayList<>();
        while (rowIterator.hasNext()) {
            entries.add(rowIterator.next());
        }
        return entries;
    }


    public boolean isScanResult() {
        return mode == QueryMode.SCAN_RESULT;
    }

    public void addSortRequest(Integer taskId, Comparator<Details> comparator) {
        sortRequests.l(new SortRequest(taskId, comparator));
    }
}
