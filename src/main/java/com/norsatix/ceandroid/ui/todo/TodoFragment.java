package com.norsatix.ceandroid.ui.todo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.indexheaderlist.PinnedHeaderRecycleView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassFragment;
import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AnalyticsEvent;
import pe.w5.AppDynamicsTracker;
import pe.w5.PageType;
import pe.valsarex.AssignmentState;
import filters.adapters.BaseSectionAdapter;
import pe.dorberel.Facility;
import pe.dorberel.FloorSelection;
import pe.calnovan.AppUtils;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.solrovan.TodoListBindingBase;
import pe.taltevo.EditMode;
import app.documentation.EnteredDateComparator;
import app.documentation.ServiceDocumentation;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import app.updates.EventsViewModel;
import pe.selrilin.FacilityApi;
import pe.evvelor.PageRepository;
import pe.houses.HouseTask;
import pe.housetasks.HouseTaskRepository;
import pe.garlavio.FragmentArgs;
import pe.prirevex.OrderQueries;
import pe.pelmefen.AlertQuery;
import filters.medication.BooleanFlagFilter;
import filters.medication.CategoryFilter;
import filters.medication.NotCancelledFilter;
import filters.medication.ScheduledStatusFilter;
import filters.medication.Task2;
import filters.medication.MedicationTask;
import pe.garlania.OrderTaskViewModel;
import pe.calveto.PreferenceStore;
import pe.recycler.RecyclerAdapter;
import pe.torvoza.ResidentManager;
import filters.api2.RetrievalController;
import filters.api.ServiceDocumentationRequests;
import pe.fenbemex.TaskRepository;
import filters.tasks.InstructionInfo;
import filters.tasks.RetryItemType;
import filters.tasks.TaskGroup;
import pe.synevia.ScheduledFilter;
import pe.synevia.ServiceTask;
import pe.synevia.TaskSchedule;
import pe.calsato.ActionViewModel;
import pe.calsato.FlagHolder;
import pe.calsato.SheetAction;
import pe.calsato.StateWrapper;
import pe.calsato.TaskGroupViewModel;
import pe.jalranix.CreateAlertRunnable;
import pe.jalranix.CreateUnscheduledTaskRunnable;
import pe.jalranix.FocusPullRefreshListener;
import pe.jalranix.IdentityCastFunction;
import pe.jalranix.PassThroughMapper;
import pe.jalranix.RefreshListener;
import pe.jalranix.ShowActionSheetListener;
import pe.jalranix.TaskCountCallback;
import pe.jalranix.TaskListResultConsumer;
import pe.jalranix.TimedRefreshTracker;
import pe.jalranix.TimedSyncTracker;
import pe.jalranix.TodoFilterCallback;
import pe.jalranix.TodoFilterListener;
import pe.jalranix.TodoListUpdateConsumer;
import pe.jalranix.TodoRecordAcceptor;
import pe.jalranix.TodoReloadRunnable;
import pe.jalranix.TodoSearchListener;
import pe.jalranix.TodoSectionAdapter;
import pe.jalranix.TodoStatusPredicate;
import pe.jalranix.TodoTaskAcceptor;
import pe.jalranix.TodoTasksCallback;
import filters.helpers.StringUtils;
import pe.view.ViewUtils2;

/**
 * <p>
 * A ToDo list Fragment
 * </p>
 *
 */
public class TodoFragment extends CEBaseFragment
        implements RecyclerAdapter.ItemClickListener, RecyclerAdapter.GroupExpandListener {

    public static final int ZERO_VALUE = 0;

    public ActionViewModel actionViewModel;
    public String label;
    public OrderTaskViewModel taskViewModel;
    public EventsViewModel eventsViewModel;
    /**
     * Created only on the first onCreateView and kept afterwards, so later calls return the same
     * view tree and do not wire the listeners or the adapter again.
     */
    public TodoListBindingBase binding;
    /**
     * Wraps the shared filter state taken in onCreate. onCreateView reads it to decide which
     * action-sheet entries exist and binds it to the layout.
     */
    public StateWrapper stateWrapper;
    public PageRepository pageRepository;
    public TodoSectionAdapter sectionAdapter;
    /**
     * refreshData sends the service-task list call through this tracker. Its retrieveRequired
     * flag, together with refreshTracker's, picks the timing event. onActivityResult sets that
     * flag after the grouped screen returns.
     */
    public TimedSyncTracker syncTracker;
    /**
     * refreshData sends the house-task list call through this tracker. onActivityResult sets its
     * retrieveRequired flag for tasks that are not service tasks.
     */
    public TimedRefreshTracker refreshTracker;
    /**
     * Set by the service- and house-detail responses. It is read by openServiceDocumentation to
     * build the editor intent and by onActivityResult to choose which tracker flags to set.
     */
    public InstructionInfo currentTask;
    /**
     * Set by onItemClick for order tasks. It must be set before observeOrderTask or launchMedPass
     * runs, because both read it.
     */
    public Task2 currentOrderTask;
    /**
     * The timed event picked and started by refreshData, based on the two trackers' flags.
     */
    public AppDynamicsTracker.TimedEvent syncEvent;

    /**
     * Replaced by a new list only when a service-task response succeeds with a non-empty list. A
     * successful empty response leaves the previous tasks in place.
     */
    public List<InstructionInfo> serviceTasks = new ArrayList<>();
    /**
     * Same replacement rule as serviceTasks: an empty or null successful result keeps the old
     * house tasks.
     */
    public List<InstructionInfo> houseTasks = new ArrayList<>();
    /**
     * Unlike the other two lists, this one is cleared on every successful order response before
     * being refilled. A successful empty response therefore empties it.
     */
    public List<Task2> orderTasks = new ArrayList<>();

    /**
     * Used as a completion tracker keyed by "facility_floors", "service_tasks", "house_tasks" and
     * "order_tasks". Each key is set to FALSE before its request and to TRUE once its response,
     * success or failure, has been handled.
     */
    public PreferenceStore preferenceStore;
    public MutableLiveData<List<InstructionInfo>> taskLiveData = new MutableLiveData<>();
    public MutableLiveData<List<TaskGroupViewModel>> groupLiveData = new MutableLiveData<>();
    /**
     * Appended to on each failed response that is not unauthorized, so repeated failures of one
     * kind add repeated entries.
     */
    public List<RetryItemType> retryItems = new ArrayList<>();

    public boolean refreshing = false;
    // Read and set by the search, list and refresh listeners.
    public String searchText;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean pendingUpdate;
    public filters.concurrent.WorkerThread workerThread;

    /**
     * The store is built and enabled here, before any lifecycle callback, so it already exists
     * when onCreate and refreshData use it.
     */
    public TodoFragment() {
        PreferenceStore store = new PreferenceStore();
        store.enabled = true;
        preferenceStore = store;
    }

    /**
     * ActionViewModel and OrderTaskViewModel are scoped to this fragment. PageRepository and
     * EventsViewModel are scoped to the activity, so patient pages added by the list responses are
     * shared with other fragments of the same activity. The LiveData observers use this fragment
     * as lifecycle owner, so they stop delivering once it is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);
        stateWrapper = new StateWrapper(ResidentManager.INSTANCE.filterState);
        actionViewModel = new ViewModelProvider(this)
                .get(ActionViewModel.class);
        // The cast assumes getOrRegister hands back a TimedSyncTracker. onActivityResult makes the
        // same call later and writes the flag on whatever instance it returns.
        syncTracker = (TimedSyncTracker) RetrievalController.getOrRegister(new TimedSyncTracker());
        refreshTracker = (TimedRefreshTracker) RetrievalController.getOrRegister(new TimedRefreshTracker());
        taskLiveData.observe(this, new TodoListUpdateConsumer(this));
        groupLiveData.observe(this, new TaskCountCallback(this));
        taskViewModel = new ViewModelProvider(this)
                .get(OrderTaskViewModel.class);
        pageRepository = new ViewModelProvider(activity)
                .get(PageRepository.class);
        eventsViewModel = new ViewModelProvider(activity)
                .get(EventsViewModel.class);
        getOwner().registry.post(new FlagHolder(true));
    }

    @Override
    public String getScreenName() {
        return "ToDo List";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        if (binding == null) {
            binding = (TodoListBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_todo, container, false);
            binding.toolbar.setup(activity, false, null, false, null);
            // Add the alert and unscheduled task actions when documentation is not enabled
            if (!stateWrapper.state.isFuture()) {
                actionViewModel.actionItems.add(
                        new SheetAction(SheetAction.SheetActionKind.CREATE_ALERT, new CreateAlertRunnable(this)));
                AssignmentState assignment = stateWrapper.state;
                Facility visit = assignment != null ? assignment.visit : null;
                // True only when the assignment, its visit and the visit's service configuration
                // are all non-null and isEnabled returns Boolean.TRUE. For example, a null
                // isEnabled, or Boolean.FALSE, leaves the unscheduled-task action out.
                boolean serviceMode = visit != null && visit.getServiceConfiguration() != null
                        ? Boolean.TRUE.equals(visit.getServiceConfiguration().isEnabled()) : false;
                if (serviceMode) {
                    actionViewModel.actionItems
                            .add(new SheetAction(
                                    SheetAction.SheetActionKind.DOCUMENT_UNSCHEDULED_TASK,
                                    new CreateUnscheduledTaskRunnable(this),
                                    ResidentManager.INSTANCE.getProfile().getLabel()));
                }
            }

            // In a future state no actions are added, so the list is empty and the plus icon is
            // hidden. Otherwise the alert action alone is enough to show it.
            binding.plusIcon.setVisibility(actionViewModel.actionItems.isEmpty() ?
                    View.GONE : View.VISIBLE);
            ViewUtils2.setClickListener(binding.plusIcon, new ShowActionSheetListener(this));

            binding.setShift(stateWrapper);
            binding.todoList.setLoading(false);
            ResidentManager.INSTANCE.profileHolder
                    .observe(this, new TaskListResultConsumer(this));
            binding.todoList.setEmptyIcon(R.drawable.ic_empty_box);

            // Filter patches, search text changes, search focus changes, filter changes and
            // pull-to-refresh each get their own listener that holds this fragment.
            binding.categoryFilters.getPatchLiveData()
                    .observe(this, new TodoFilterCallback(this));
            binding.searchView.setOnQueryTextListener(new TodoSearchListener(this));
            binding.searchView.setOnQueryTextFocusChangeListener(new FocusPullRefreshListener(this));
            binding.categoryFilters.setOnFilterChangedListener(new TodoFilterListener(this));
            binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this));

            // Makes the same loading-state call that refreshData makes on a top refresh, so the
            // list starts in that state before any data arrives.
            updateListState(1);

            sectionAdapter = new TodoSectionAdapter(getContext());

            // Now, get the PinnedHeaderRecyclerView so we can add the adapter to it
            PinnedHeaderRecycleView pinnedHeaderRecycleView = binding.todoList.getPinnedHeaderRecyclerView();
            pinnedHeaderRecycleView.setAdapter(sectionAdapter);
            pinnedHeaderRecycleView.setLayoutManager(new LinearLayoutManager(activity));

            // Grab the views for the pinned header of data
            View headerView = sectionAdapter.inflater.inflate(sectionAdapter.headerLayoutId,
                    pinnedHeaderRecycleView, false);
            pinnedHeaderRecycleView.setPinnedHeaderView(headerView);
            // Set this Fragment as the adapter's item click listener
            sectionAdapter.itemClickListener = this;
            // Set this Fragment as the group expand listener for the section adapter
            sectionAdapter.sectionListener = this;
            // Set the group expanded attribute
            sectionAdapter.expandable = true;
        }

        return binding.l;

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetFacilityFloors(FacilityApi.FloorListRequest.FloorListResponse event) {
        // Every request is sent with withContext(getOwner().activeId). This check drops responses
        // sent for another owner, which may share the same event bus.
        if (!event.isFor(getOwner().activeId)) {
            // This is not our result, return
            return;
        }
        if (event.isSuccess()) {
            // Page 1 replaces the floors through setFloors, while later pages are appended to
            // filterState.profiles. For example, with three pages, page 1 sets the floors, pages 2
            // and 3 append, and only page 3 falls through to mark the key TRUE.
            if (event.paging.getPage().intValue() == 1) {
                ResidentManager.INSTANCE.filterState.setFloors(event.items);
            } else {
                ResidentManager.INSTANCE.filterState.profiles.addAll(event.items);
            }
            // Requests the next page and returns early, so "facility_floors" stays FALSE until the
            // last page has arrived.
            if (event.paging.hasMore()) {
                loadFacilityFloors(event.paging.getPage().intValue() + 1);
                return;
            }
        } else if (AppUtils.isUnauthorized(event)) {
            // On an unauthorized response the floors are emptied and the store is reset. On any
            // other failure they are emptied and a retry item is queued. In both cases the key is
            // still set to TRUE below.
            ResidentManager.INSTANCE.filterState.setFloors(Collections.<FloorSelection>emptyList());
            preferenceStore.reset();
        } else {
            ResidentManager.INSTANCE.filterState.setFloors(Collections.<FloorSelection>emptyList());
            retryItems.add(RetryItemType.FacilityFloors);
        }
        preferenceStore.put("facility_floors", Boolean.TRUE);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetHouseTaskDetail(HouseTaskRepository.HouseTaskDetailCall.HouseTaskDetailResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            // This is not our result, return
            return;
        }
        // Hides the loading indicator that onItemClick showed before sending this detail request.
        activity.hideLoading();
        if (event.isSuccess()) {
            currentTask = event.getTask();
            // A completed task first fetches its documentation list through openDocumentation. An
            // open task goes straight to the editor with no document and the task's own edit mode.
            if (currentTask.isComplete()) {
                openDocumentation(currentTask);
            } else {
                openServiceDocumentation(null, currentTask.getEditMode());
            }
        } else {
            handleStatus(event);
        }
        // Stops the timer started in onItemClick. It runs after both success and failure.
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.houseTaskDetails);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetHouseTasks(HouseTaskRepository.HouseTaskListCall.HouseTaskListResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            // This is not our result, return
            return;
        }
        if (event.isSuccess()) {
            if (!AppUtils.isNullOrEmpty(event.items)) {
                pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(event.items);
                // The identity-cast map only changes the element type. The loop drains it into a
                // fresh list, which then replaces houseTasks as a whole.
                Iterator tasks = new com.annimon.stream.operator.ObjMap<>(stream.iterator, IdentityCastFunction.INSTANCE);
                ArrayList list = new ArrayList<>();
                while (tasks.hasNext()) {
                    list.add(tasks.next());
                }
                houseTasks = list;
            }
        } else if (AppUtils.isUnauthorized(event)) {
            preferenceStore.reset();
        } else {
            retryItems.add(RetryItemType.HouseTasks);
        }
        preferenceStore.put("house_tasks", Boolean.TRUE);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetOrderTasks(OrderQueries.OrderTasksRequest.OrderTasksResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            // This is not our result, return
            return;
        }
        if (event.isSuccess()) {
            // Patients are registered as order-task pages before the tasks are processed, so later
            // look-ups by patient id can find them.
            pageRepository.addPages(event.patients, PageRepository.TaskType.ORDER_TASK);
            orderTasks.clear();
            pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(event.tasks);
            com.annimon.stream.operator.ObjFilter byCategory = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, CategoryFilter.INSTANCE);
            com.annimon.stream.operator.ObjFilter byStatus = new com.annimon.stream.operator.ObjFilter<>(byCategory, ScheduledStatusFilter.INSTANCE);
            com.annimon.stream.operator.ObjFilter notCancelled = new com.annimon.stream.operator.ObjFilter<>(byStatus, NotCancelledFilter.INSTANCE);
            Iterator list = new com.annimon.stream.operator.ObjFilter<>(notCancelled, BooleanFlagFilter.INSTANCE);
            com.annimon.stream.function.Consumer consumer = new TodoTaskAcceptor(this);
            while (list.hasNext()) {
                consumer.accept(list.next());
            }
        } else if (AppUtils.isUnauthorized(event)) {
            preferenceStore.reset();
        } else {
            retryItems.add(RetryItemType.OrderTasks);
        }
        preferenceStore.put("order_tasks", Boolean.TRUE);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceDocumentations(ServiceDocumentationRequests.ServiceDocumentationsRequest.ServiceDocumentationsResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            // This is not our result, return
            return;
        }
        // Hides the indicator shown by openDocumentation.
        activity.hideLoading();
        if (event.isSuccess()) {
            pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(event.data);
            com.annimon.stream.function.Predicate notStruckOut = (com.annimon.stream.function.Predicate<ServiceDocumentation>) ServiceDocumentation::isStrikeoutDateMissing;
            com.annimon.stream.operator.ObjFilter filtered = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, notStruckOut);
            com.annimon.stream.operator.ObjFilter matching = new com.annimon.stream.operator.ObjFilter<>(filtered, new TodoStatusPredicate(this));
            Iterator sorted = new com.annimon.stream.operator.ObjSorted<>(matching, EnteredDateComparator.INSTANCE);
            pe.stream.Optional result;
            if (sorted.hasNext()) {
                Object first = sorted.next();
                result = new pe.stream.Optional<>(first);
            } else {
                result = pe.stream.Optional.EMPTY;
            }
            Object value = result.value;
            if (value != null) {
                ServiceDocumentation serviceDocumentation = (ServiceDocumentation) value;
                currentTask.isServiceTask();
                openServiceDocumentation(serviceDocumentation, EditMode.VIEW_ONLY);
            }
            // When no document survives the filters, handleStatus runs even though the request
            // succeeded.
            if (result.value == null) {
                handleStatus(event);
            }

        } else {
            handleStatus(event);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceTaskDetail(TaskRepository.TaskDetailCall.TaskDetailResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            // This is not our result, return
            return;
        }
        // Hides the indicator shown by onItemClick for service tasks.
        activity.hideLoading();
        if (event.isSuccess()) {
            InstructionInfo task = event.getTask();
            currentTask = task;
            // The resident is attached before the editor opens, because the documentation intent
            // is built from currentTask. The resident is looked up by the task's patient id.
            task.setResident(
                    pageRepository.getDetails(task.getPatientIdOption()));
            if (currentTask.isComplete()) {
                openDocumentation(currentTask);
            } else {
                openServiceDocumentation(null, currentTask.getEditMode());
            }
        } else {
            handleStatus(event);
        }
        // Stops the timer onItemClick started for service-task details, whatever the outcome.
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.serviceTaskDetails);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceTasks(TaskRepository.TaskListCall.TaskListResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            // This is not our result, return
            return;
        }
        if (event.isSuccess()) {
            pageRepository.addPages(event.patients, PageRepository.TaskType.SERVICE_TASK);

            if (!AppUtils.isNullOrEmpty(event.tasks)) {
                pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(event.tasks);
                com.annimon.stream.operator.ObjFilter scheduled = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, ScheduledFilter.INSTANCE);
                com.annimon.stream.operator.ObjPeek recorded = new com.annimon.stream.operator.ObjPeek<>(scheduled, new TodoRecordAcceptor(this));
                Iterator tasks = new com.annimon.stream.operator.ObjMap<>(recorded, PassThroughMapper.INSTANCE);
                ArrayList list = new ArrayList<>();
                while (tasks.hasNext()) {
                    list.add(tasks.next());
                }
                serviceTasks = list;
            }
        } else if (AppUtils.isUnauthorized(event)) {
            preferenceStore.reset();
        } else {
            retryItems.add(RetryItemType.ServiceTasks);
        }
        preferenceStore.put("service_tasks", Boolean.TRUE);
    }

    /**
     * On page 1, when profiles are already loaded, no request is sent and the key is marked TRUE
     * at once, so a repeat refresh reuses the loaded floors. Any other page, or page 1 with no
     * profiles, marks the key FALSE and sends the request.
     */
    public final void loadFacilityFloors(int page) {
        if (page == 1 && !ResidentManager.INSTANCE.filterState.profiles.isEmpty()) {
            preferenceStore.put("facility_floors", Boolean.TRUE);
        } else {
            preferenceStore.put("facility_floors", Boolean.FALSE);
            new FacilityApi.FloorListRequest(page).withContext(getOwner().activeId).execute();
        }
    }

    /**
     * Refreshes each order task's state, then sorts orderTasks in place with SORT_ORDER, so the
     * field itself is reordered. The sorted list is then passed to TaskGroup.reorderTasks for the
     * returned order.
     */
    public final List<InstructionInfo> buildOrderTaskList() {
        pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(orderTasks);
        while (stream.iterator.hasNext()) {
            ((Task2) stream.iterator.next()).refreshState();
        }
        Collections.sort(orderTasks, Task2.OrderItemComparators.SORT_ORDER);
        return TaskGroup.reorderTasks(orderTasks);
    }

    public final void openDocumentation(InstructionInfo task) {
        // The loading indicator is hidden by onEventGetServiceDocumentations when the response
        // arrives. The request carries the shared filter state and a true flag.
        activity.showLoading();
        new ServiceDocumentationRequests.ServiceDocumentationsRequest(task, ResidentManager.INSTANCE.filterState, true)
                .withContext(getOwner().activeId)
                .execute();
    }

    public final void launchMedPass(List<MedicationTask> orders, List<MedicationTask> queueLocators) {
        // A PRN task with more than one order goes to the intermediate PRN screen with all orders.
        // Any other case, including a PRN task with exactly one order, opens the med-pass screen
        // directly. Both paths use REQUEST_MED_PASS, so onActivityResult handles them in the same
        // way.
        if (currentOrderTask.getSchedule().getType() == TaskSchedule.ScheduleType.PRN &&
                orders.size() > 1) {
            Intent intentFromArgs = new Intent(getActivity(), CEContainerActivity.class);
            Bundle arguments = StringUtils.createArgsBundle(intentFromArgs, "extra_fragment_class", PrnIntermediateFragment.class);
            arguments.putSerializable(StringIds.EXTRA_ORDER, currentOrderTask);
            // The orders are copied into an ArrayList because putSerializable needs a Serializable
            // value, and the List interface alone does not promise that. The failed types below
            // are copied for the same reason.
            arguments.putSerializable(StringIds.EXTRA_TASKS, new ArrayList<>(orders));
            FragmentArgs.putArgsInIntent(intentFromArgs, arguments);
            startActivityForResult(intentFromArgs, GeneratedIds.REQUEST_MED_PASS.intValue());
        } else {
            Intent intentFromArgs = new Intent(getActivity(), CEContainerActivity.class);
            Bundle arguments = StringUtils.createArgsBundle(intentFromArgs, "extra_fragment_class", MedPassFragment.class);
            arguments.putSerializable(StringIds.EXTRA_TASK, currentOrderTask);
            StringUtils.putListArg(orders, arguments, StringIds.EXTRA_ORDERS);
            StringUtils.putListArg(queueLocators, arguments, StringIds.EXTRA_SECONDARY_ORDERS);
            List failedTypes = taskViewModel.failedTypes;
            arguments.putSerializable(StringIds.EXTRA_FAILED_TYPES, new ArrayList<>(failedTypes));
            FragmentArgs.putArgsInIntent(intentFromArgs, arguments);
            startActivityForResult(intentFromArgs, GeneratedIds.REQUEST_MED_PASS.intValue());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Relies on the adapter storing a TaskGroupViewModel as each row view's tag.
        TaskGroupViewModel vm = (TaskGroupViewModel) view.getTag();
        // Any group that is not SINGLE opens the grouped list screen with the whole group. A
        // SINGLE group acts on its primary task by kind.
        if (vm.group.type != TaskGroup.GroupType.SINGLE) {
            Intent intent = new Intent(getActivity(), CEContainerActivity.class);
            intent.putExtra("extra_fragment_class", GroupedTaskListFragment.class);
            Bundle arguments = new Bundle();
            TaskGroup group = vm.group;
            arguments.putSerializable(StringIds.EXTRA_GROUP, group);
            FragmentArgs.putArgsInIntent(intent, arguments);
            startActivityForResult(intent, GeneratedIds.REQUEST_GROUPED_TASKS.intValue());
        } else {
            InstructionInfo task = vm.getPrimaryTask();
            // Service and house tasks fetch their details first, and their responses open the
            // editor. Order tasks skip the request and load through the view model. A task of none
            // of these kinds does nothing.
            if (task.isServiceTask()) {
                ServiceTask serviceTask = (ServiceTask) task;
                activity.showLoading();
                AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.serviceTaskDetails);
                new TaskRepository.TaskDetailCall(serviceTask.getServiceTaskId())
                        .withContext(getOwner().activeId)
                        .execute();
            } else if (task.isOrderTask()) {
                currentOrderTask = (Task2) task;
                observeOrderTask();
            } else if (task.isHouseTask()) {
                HouseTask houseTask = (HouseTask) task;
                activity.showLoading();
                AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.houseTaskDetails);
                new HouseTaskRepository.HouseTaskDetailCall(houseTask.getHouseTaskId())
                        .withContext(getOwner().activeId)
                        .execute();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the med-pass request returning the exact result code checked here reloads the
        // current order task.
        if (requestCode == GeneratedIds.REQUEST_MED_PASS.intValue() && resultCode == 17) {
            observeOrderTask();
        } else if (requestCode == GeneratedIds.REQUEST_GROUPED_TASKS.intValue() && resultCode == Activity.RESULT_OK) {
            RetrievalController syncRequired = (TimedSyncTracker) RetrievalController.getOrRegister(new TimedSyncTracker());
            RetrievalController refreshRequired = (TimedRefreshTracker) RetrievalController
                    .getOrRegister(new TimedRefreshTracker());
            // If currentTask is a service task, only the sync flag is set. If it is null, both
            // flags are set. For any other task, such as a house task, only the refresh flag is
            // set.
            InstructionInfo task = currentTask;
            if (task != null) {
                if (task.isServiceTask()) {
                    syncRequired.retrieveRequired = true;
                    return;
                }
            } else {
                syncRequired.retrieveRequired = true;
            }
            refreshRequired.retrieveRequired = true;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void openResidents(AlertQuery.QueryMode queryMode) {
        Intent intent = new Intent(getActivity(), CEContainerActivity.class);
        intent.putExtra("extra_fragment_class", ResidentsFragment.class);
        // The enum is sent by name as a string, so the receiver has to turn it back into the enum
        // by name.
        intent.putExtra(StringIds.EXTRA_QUERY_MODE, queryMode.name());
        startActivity(intent);
    }

    public final void refreshData(boolean top) {

        // Nothing is requested and no key changes until the filter state is ready.
        if (!ResidentManager.INSTANCE.filterState.isReady()) {
            return;
        }

        if (top) {
            // Reset the list state and dismiss the pull to refresh circle
            this.updateListState(1);
            binding.swipeRefresh.setRefreshing(false);
        }

        // Picks the timing event from the two flags. Both set gives full sync, sync only gives
        // service and order sync, refresh only gives house and order sync, and neither gives
        // order-only sync.
        if (this.syncTracker.getRetrieveRequired() && this.refreshTracker.getRetrieveRequired()) {
            this.syncEvent = AppDynamicsTracker.TimedEvent.todoFullSync;
        } else if (this.syncTracker.getRetrieveRequired()) {
            this.syncEvent = AppDynamicsTracker.TimedEvent.todoServiceAndOrderSync;
        } else if (this.refreshTracker.getRetrieveRequired()) {
            this.syncEvent = AppDynamicsTracker.TimedEvent.todoHouseAndOrderSync;
        } else {
            this.syncEvent = AppDynamicsTracker.TimedEvent.todoOrderSync;
        }
        AppDynamicsTracker.startTimer2(this.syncEvent);
        getOwner().registry.post(new FlagHolder(true));

        loadFacilityFloors(1);

        // The key is set to FALSE before the call, so the store sees the service tasks as pending
        // until onEventGetServiceTasks sets it back to TRUE.
        preferenceStore.put("service_tasks", Boolean.FALSE);
        TaskRepository.TaskListCall.TaskListParamsBuilder params = new TaskRepository.TaskListCall.TaskListParamsBuilder();
        params.fromSource(ResidentManager.INSTANCE.filterState);
        params.addFilter(TaskRepository.TaskListCall.TaskListFilter.patients);
        TaskRepository.TaskListCall taskListCall = new TaskRepository.TaskListCall(params.params);
        taskListCall.withContext(getOwner().activeId);
        syncTracker.refresh(taskListCall);

        preferenceStore.put("house_tasks", Boolean.FALSE);
        HouseTaskRepository.HouseTaskListCall.ParamsBuilder houseParams =
                new HouseTaskRepository.HouseTaskListCall.ParamsBuilder();
        // The house query needs state.visit and state.assignment to be non-null. It also needs the
        // unit, or the selected slot, depending on whether unit selection is active.
        Integer limit = ResidentManager.INSTANCE.counts.getLimit();
        AssignmentState state = ResidentManager.INSTANCE.filterState;
        houseParams.params.facilityId = state.visit.getFacId();
        houseParams.params.zoneId = state.assignment.getZoneId();
        HouseTaskRepository.HouseTaskListCall.Params houseQuery = houseParams.params;
        houseQuery.limit = limit;
        // Exactly one of unitId and assignmentId is set. Unit selection sends the unit's id with
        // no assignment, and otherwise the selected slot's assignment id is sent with no unit.
        houseQuery.unitId = state.isUnitSelectionActive() ? state.unit.getUnitId() : null;
        houseQuery.assignmentId = state.isUnitSelectionActive() ? null : state.selectedSlot.getAssignmentId();
        HouseTaskRepository.HouseTaskListCall houseTaskListCall =
                new HouseTaskRepository.HouseTaskListCall(houseParams.params);
        houseTaskListCall.withContext(getOwner().activeId);
        refreshTracker.refresh(houseTaskListCall);

        AssignmentState filterState = ResidentManager.INSTANCE.filterState;
        // Order tasks are requested only for an editable filter state. Otherwise the "order_tasks"
        // key is left as it was.
        if (filterState.isEditable()) {
            preferenceStore.put("order_tasks", Boolean.FALSE);
            OrderQueries.OrderQueryBuilder orderQuery = new OrderQueries.OrderQueryBuilder();
            orderQuery.applyMedicationDefaults(filterState);
            orderQuery.addOption(OrderQueries.OrderTasksRequest.TaskOption.patients);
            new OrderQueries.OrderTasksRequest(orderQuery.params)
                    .withContext(getOwner().activeId)
                    .execute();
        }

        // Registered after every request is sent and every key has been set to FALSE.
        preferenceStore.onComplete(new TodoReloadRunnable(this));
    }

    public final void updateListState(int count) {
        // Passes the count, the list view and the loading/empty view to
        // ViewUtils2.applyLoadingState, with null as the last argument.
        ViewUtils2.applyLoadingState(
                count,
                binding.todoList.getPinnedHeaderRecyclerView(),
                binding.loadingEmpty,
                null);
    }

    public final void observeOrderTask() {
        activity.showLoading();
        // Uses the view lifecycle owner, so observation ends when the view is destroyed.
        // getViewLifecycleOwner throws if the view does not exist, so this must run while the view
        // is present. currentOrderTask must already be set.
        taskViewModel.loadSingleTask(getViewLifecycleOwner(), (pe.bribeno.Task) currentOrderTask)
                .observe(getViewLifecycleOwner(), new TodoTasksCallback(this));

    }

    public final void openServiceDocumentation(ServiceDocumentation doc, EditMode editMode) {
        // Builds the editor from currentTask, so callers set that field first. doc is null when
        // opening an open task and set for the view-only case.
        Intent intent = ServiceDocumentationFragment
                .newIntent(getActivity(), currentTask, doc, editMode, PageType.TodoList);
        startActivity(intent);
    }

    @Override
    public void onGroupExpandChanged(int groupIndex, boolean isExpanded, boolean justChanged) {
        // Records an expand or collapse analytics event for every change.
        AnalyticsEvent analyticsEvent = isExpanded
                ? AnalyticsEvent.SelectExpandToDoStatusToDo
                : AnalyticsEvent.SelectCollapseToDoStatusToDo;
        analyticsEvent.track();
        // Scrolling happens only when a group has just been collapsed: the list is moved to that
        // group's index with offset 0.
        if (!isExpanded && justChanged) {
            binding.todoList.getPinnedHeaderRecyclerView().setScrollPosition(groupIndex, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start, including a return from a screen this fragment opened, runs a top refresh:
        // it resets the list state, stops the spinner and re-sends the requests.
        refreshData(true);
    }
}
