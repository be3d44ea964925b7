/*
 * Loads every order task for a list of tasks through several requests and gathers their results
 * into one list. loadTasks resets the state and installs a fresh LiveData2. loadTaskLists then
 * queues the per-task fetches (twice for a medication primary task) and the shift-level fetches.
 * runPendingFetches sizes the latch, runs every queued action and posts LatchFilterRunnable. Each
 * response arrives on an EventBus async thread and is dropped unless it is valid for the active
 * id. Otherwise it adds its items to tasks or its type to failedTypes, then calls onResponse.
 */
package pe.garlania;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;

import filters.api2.AsyncTaskRunner;
import org.greenrobot.eventbus.Subscribe;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.operator.ObjFilter;
import com.annimon.stream.operator.ObjMap;
import pe.lifecycle.LiveData2;
import androidx.lifecycle.LifecycleOwner;
import filters.medication.MedicationTask;
import pe.bribeno.Task;
import pe.prirevex.ToStringMapper;
import pe.prirevex.OrderQueries.LaboratoryTasksRequest;
import pe.prirevex.OrderQueries.MedicationTasksRequest;
import pe.prirevex.OrderQueries.OrderQueryBuilder;
import pe.prirevex.OrderQueries.OtherOrderTasksRequest;
import pe.prirevex.OrderQueries.SupplementTasksRequest;
import pe.synevia.TaskSchedule;
import pe.synevia.TaskStatus;
import filters.tasks.RetryItemType;
import pe.torvoza.ResidentManager;
import pe.valsarex.AssignmentState;
import pe.stream.Optional;
import com.annimon.stream.Stream;

public class OrderTaskViewModel extends AsyncTaskRunner {
    /**
     * Filled by the async handlers on several threads; copy-on-write lists accept those adds while
     * another thread iterates.
     */
    public List<MedicationTask> tasks = new CopyOnWriteArrayList<>();
    public LiveData2<List<MedicationTask>> liveTasks = new LiveData2<>();
    /**
     * One RetryItemType per failed request, cleared at the start of each load; a type can repeat
     * when several requests of that kind fail.
     */
    public List<RetryItemType> failedTypes = new CopyOnWriteArrayList<>();
    public Task primaryTask;
    /**
     * Plain ArrayList, filled and drained by the thread calling loadTaskLists; runPendingFetches
     * empties it after running each entry.
     */
    public List<Runnable> pendingActions = new ArrayList<>();
    public boolean loadPending;
    public MedicationTask selectedTask;

    /**
     * All four shift-level fetches share one params object, built from ResidentManager's current
     * filter state plus the optional value passed in.
     */
    public final void enqueueFetches(final Optional<Integer> integerValue) {
        final AssignmentState filterState = ResidentManager.INSTANCE.filterState;
        final OrderQueryBuilder orderQueryBuilder = new OrderQueryBuilder();
        orderQueryBuilder.params.orderId = filterState.visit.getFacId();
        orderQueryBuilder.params.shiftId = filterState.assignment.getShiftId();
        orderQueryBuilder.params.assignmentId = filterState.selectedSlot.getAssignmentId();
        orderQueryBuilder.applyIntegerValue(integerValue);
        orderQueryBuilder.params.documentationStatuses = Collections.singletonList(Task.FollowUpStatus.REFERENCE.name());
        orderQueryBuilder.setScheduleTypes(new ArrayList<>(TaskSchedule.ScheduleType.allScheduled));
        orderQueryBuilder.params.taskDate = filterState.now;
        // Each admin record's toString becomes one task status string.
        final Stream profiles = Stream.of(filterState.assignment.getAdminRecords());
        final ObjMap profileNames = new ObjMap<>(profiles.iterator(), ToStringMapper.INSTANCE);
        final ArrayList list = new ArrayList<>();
        while (profileNames.hasNext()) {
            list.add(profileNames.next());
        }
        orderQueryBuilder.params.taskStatuses = new ArrayList<>(list);
        final OrderQueryBuilder.OrderQueryParams request = orderQueryBuilder.params;
        this.pendingActions.add(new MedicationFetchTask(this, request));
        this.pendingActions.add(new SupplementFetchTask(this, request));
        this.pendingActions.add(new LaboratoryFetchTask(this, request));
        this.pendingActions.add(new OrderFetchTaskAlt(this, request));
    }

    public final void enqueueTaskFetches(final OrderQueryBuilder.OrderQueryParams orderQueryParams, final Task task) {
        // Laboratory orders are skipped only for a medication task that has none.
        final boolean b = !(task instanceof MedicationTask) || ((MedicationTask) task).getLaboratoryOrder() != null;
        this.pendingActions.add(new MedicationOrderFetchTask(this, orderQueryParams));
        this.pendingActions.add(new SupplementOrderFetchTask(this, orderQueryParams));
        this.pendingActions.add(new OrderFetchTask(this, orderQueryParams));
        if (b) {
            this.pendingActions.add(new LaboratoryOrderFetchTask(this, orderQueryParams));
        }
    }

    public boolean isDeferredTask(final filters.medication.Task2 task) {
        // Any one of three conditions is enough: a medication task due later, a task status of due
        // later, or a PRN schedule while the filter state is in the future. The task must not be
        // null.
        return (task.isMedicationTask() && task.getStatus().equals(TaskStatus.DUE_LATER)) || task.getTaskStatus().equals(TaskStatus.DUE_LATER) || (task.getSchedule().getType().equals(TaskSchedule.ScheduleType.PRN) && ResidentManager.INSTANCE.filterState.isFuture());
    }

    public final void loadTaskLists(final List<Task> list) {
        this.failedTypes.clear();
        // An empty list throws IndexOutOfBoundsException here, after failedTypes is cleared and
        // before anything is queued.
        this.primaryTask = list.get(0);
        // Example: a MedicationTask that has a laboratory order and reports isMedicationTask
        // queues 4 + 4 here plus 4 in enqueueFetches, 12 in all; without a laboratory order it
        // queues 3 + 3 + 4 = 10.
        this.enqueueTaskFetches(OrderQueryBuilder.buildFromTasks(list, false), this.primaryTask);
        if (this.primaryTask.isMedicationTask()) {
            this.enqueueTaskFetches(OrderQueryBuilder.buildFromTasks(list, true), this.primaryTask);
        }
        this.enqueueFetches(list.get(0).getPatientId());
        this.runPendingFetches();
    }

    public final void runPendingFetches() {
        // The latch is sized before any request is sent, one count per queued action, so it exists
        // before any response can come back.
        this.initLatch(this.pendingActions.size());
        final Stream actions = Stream.of(this.pendingActions);
        while (actions.iterator().hasNext()) {
            ((Runnable) actions.iterator().next()).run();
        }
        // Clearing afterwards leaves the queue empty for the next load.
        this.pendingActions.clear();
        this.post(new LatchFilterRunnable(this));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetLaboratoryTaskList(final LaboratoryTasksRequest.LaboratoryTasksResponse response) {
        // A response that fails this check returns without reaching onResponse.
        if (!response.isValidFor(this.getCancelable().activeId)) {
            return;
        }
        if (response.isSuccess()) {
            final List<MedicationTask> tasks = this.tasks;
            final Stream items = Stream.of(response.items);
            // Only laboratory tasks with an order barcode are kept, while the other three handlers
            // add every item.
            final Iterator iterator = new ObjFilter<>(items.iterator(), (Predicate<MedicationTask>) MedicationTask::hasOrderBarcode);
            final ArrayList list = new ArrayList<>();
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
            tasks.addAll(list);
        }
        else {
            // A failure leaves tasks unchanged and records only the type in failedTypes.
            this.failedTypes.add(RetryItemType.LaboratoryOrders);
        }
        this.onResponse(response);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetMedicationTaskList(final MedicationTasksRequest.MedicationTasksResponse response) {
        if (!response.isValidFor(this.getCancelable().activeId)) {
            return;
        }
        if (response.isSuccess()) {
            this.tasks.addAll(response.items);
        }
        else {
            this.failedTypes.add(RetryItemType.MedicationOrders);
        }
        this.onResponse(response);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOtherOrderTaskList(final OtherOrderTasksRequest.OtherOrderTasksResponse response) {
        if (!response.isValidFor(this.getCancelable().activeId)) {
            return;
        }
        if (response.isSuccess()) {
            this.tasks.addAll(response.items);
        }
        else {
            this.failedTypes.add(RetryItemType.OtherOrders);
        }
        this.onResponse(response);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetSupplementTaskList(final SupplementTasksRequest.SupplementTasksResponse response) {
        if (!response.isValidFor(this.getCancelable().activeId)) {
            return;
        }
        if (response.isSuccess()) {
            this.tasks.addAll(response.items);
        }
        else {
            this.failedTypes.add(RetryItemType.SupplementOrders);
        }
        this.onResponse(response);
    }

    public OrderTaskViewModel() {
        this.getCancelable().setActive(true);
    }

    public LiveData<List<MedicationTask>> loadSingleTask(final LifecycleOwner lifecycleHolder, final Task task) {
        return this.loadTasks(lifecycleHolder, Collections.singletonList(task));
    }

    public LiveData<List<MedicationTask>> loadTasks(final LifecycleOwner lifecycleHolder, final List<Task> list) {
        this.selectedTask = null;
        // Observers this owner placed on the previous LiveData are removed before it is replaced,
        // so they stop getting its values.
        this.liveTasks.removeObservers(lifecycleHolder);
        // Tasks from an earlier load are discarded before new requests go out.
        this.tasks.clear();
        // Set before the requests go out: the worker posts the result to the LiveData it finds.
        this.liveTasks = new LiveData2<List<MedicationTask>>();
        this.loadTaskLists(list);
        return this.liveTasks;
    }

    /** Set by the apply-to-all screen before it loads the chosen order tasks. */
    public boolean applyToAll;

    /** A task due later (or a PRN of a future shift) is documented only after the future-task warning. */
    public boolean needsFutureDocumentWarning(filters.medication.Task2 task) {
        // Null gives false; otherwise the task's own isDeferred decides, and isDeferredTask above
        // is not consulted.
        return task != null && task.isDeferred();
    }
}
