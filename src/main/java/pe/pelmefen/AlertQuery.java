/*
 * Holds the instruction list and query settings for an alert screen and derives per-row data from
 * them. updateAlertStatus resets each Details row in a map to UNKNOWN, then raises it from the
 * active instructions that share its task id. findMatchingAlerts collects the ids of the
 * instructions that pass its filters and returns the rows with those ids. Both methods read tasks,
 * so that list must be filled before either is called.
 */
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public class AlertQuery extends ViewModel {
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

    public MutableLiveData<List<Details>> resultLists = new MutableLiveData<>();
    /**
     * Source instructions, read by both updateAlertStatus and findMatchingAlerts on each call.
     */
    public List<InstructionInfo> tasks = new ArrayList<>();
    public int limit = 1;
    public boolean archived = false;
    public String filterText = "";
    public QueryMode mode = QueryMode.DEFAULT;
    /**
     * Carries the latest sort request; each addSortRequest call replaces the previous value.
     */
    public MutableLiveData<SortRequest> sortRequests = new MutableLiveData<>();
    public List<Details> alerts = new ArrayList<>();

    /**
     * Changes the Details objects in the map in place and returns nothing; the map must be keyed
     * by the task ids that getPatientIdOption yields.
     */
    public void updateAlertStatus(Map<Integer, Details> map) {
        // Compute a summary status for each long lived task row

        // Active tasks, sorted
        Stream tasksStream = Stream.of(tasks);
        Iterator activeTasks = new ObjFilter<>(tasksStream.iterator(), ActiveTaskPredicate.INSTANCE);
        // Sorting by CodeComparator fixes the order in which instructions are applied to rows.
        Iterator iterator = new ObjSorted<>(activeTasks, CodeComparator.INSTANCE);
        ArrayList sortedTasks = new ArrayList<>();
        while (iterator.hasNext()) {
            sortedTasks.add(iterator.next());
        }

        // Start with all rows set to UNKNOWN
        Iterator rows = Stream.of(map.values()).iterator();
        while (rows.hasNext()) {
            Details rowForTaskId = (Details) rows.next();
            rowForTaskId.setStatus(TaskStatus.UNKNOWN);
        }

        for (InstructionInfo instructionInfo : (ArrayList<InstructionInfo>) sortedTasks) {
            // An instruction is skipped when this value is null or when no row has its id; a row
            // that no instruction reaches stays UNKNOWN.
            Integer taskId = instructionInfo.getPatientIdOption().value;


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
     * Returns a new list of the Details values in results whose getTaskId is among the matching
     * ids; results itself is not changed.
     */
    public List<Details> findMatchingAlerts(
            Map<Integer, Details> results
    ) {
        // Collect the task ids of the instructions that pass all the predicates and have a task id
        Stream tasksStream = Stream.of(tasks);
        Predicate[] otherPredicates = {ScheduledOrPrnPredicate.INSTANCE, ActivePrnPredicate.INSTANCE};
        Collection collection = Arrays.asList(otherPredicates);
        // Fails with NullPointerException before combining if either extra predicate is null.
        Objects.requireNonNull(collection);
        for (Object predicate : collection) {
            Objects.requireNonNull(predicate);
        }
        // An instruction passes when any one of the four predicates accepts it.
        Predicate allPredicates = Predicate.Util.or(DurationTaskPredicate.INSTANCE, PrnPredicate.INSTANCE, otherPredicates);
        Iterator matchingTasks = new ObjFilter<>(tasksStream.iterator(), allPredicates);
        // Keeping only instructions whose id option is present lets TaskIdExtractor call get
        // without meeting an absent value.
        Iterator scheduledTasks = new ObjFilter<>(matchingTasks, ScheduledPredicate.INSTANCE);
        Iterator iterator = new ObjMap<>(scheduledTasks, TaskIdExtractor.INSTANCE);
        // A set drops duplicate ids when several instructions share a task.
        com.annimon.stream.Collector collector = Collectors.toSet();
        Object container = collector.supplier().get();
        while (iterator.hasNext()) {
            Object taskId = iterator.next();
            collector.accumulator().accept(container, taskId);
        }
        Function finisher = collector.finisher();
        // When the collector has no finisher, the container itself is the set.
        Set<Integer> priorityPrns = (Set) (finisher != null ? finisher.apply(container) : container);
        // Rows whose task id is in that set
        Stream rows = Stream.of(results.values());
        Iterator rowIterator = new ObjFilter<>(rows.iterator(), new InSetPredicate(priorityPrns));
        ArrayList entries = new ArrayList<>();
        while (rowIterator.hasNext()) {
            entries.add(rowIterator.next());
        }
        return entries;
    }


    public boolean isScanResult() {
        return mode == QueryMode.SCAN_RESULT;
    }

    /**
     * LiveData.setValue must be called on the main thread; observers then receive this request.
     */
    public void addSortRequest(Integer taskId, Comparator<Details> comparator) {
        sortRequests.setValue(new SortRequest(taskId, comparator));
    }
}
