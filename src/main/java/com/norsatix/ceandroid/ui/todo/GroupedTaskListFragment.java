/*
 * Shows one task group as a sectioned list with a pinned header, sorted by task or by resident,
 * under a collapsing header that matches the grouping, and sends each row tap to the screen for
 * its kind of task. onCreate builds viewModel from the EXTRA_GROUP argument, and onCreateView
 * builds the header, toolbar and adapter, then calls refreshList, which fills the list or closes
 * the screen when the group is empty. A tap stores the chosen task in selectedTask or
 * selectedResident and sends a request tagged with getOwner().activeId. The main-thread event
 * handlers drop responses for other ids, then either open documentation or med pass, or patch
 * viewModel.group.tasks in place. onActivityResult maps each request code back to a reload, and
 * pendingDetailsResult tells the detail handlers which path to take.
 */
package com.norsatix.ceandroid.ui.todo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.android.ui.uicomponent.indexheaderlist.PinnedHeaderRecycleView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassFragment;
import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import filters.api.ServiceDocumentationRequests;
import pe.selritix.Resident;
import app.documentation.EnteredDateComparator;
import app.documentation.ServiceDocumentation;
import pe.fenbemex.TaskRepository;
import pe.synevia.Details;
import pe.synevia.ServiceTask;
import pe.synevia.TaskSchedule;
import pe.synevia.TaskStatus;
import pe.taltevo.EditMode;
import pe.dorberel.CarePlanSettings;
import filters.helpers.StringUtils;
import pe.housetasks.HouseTaskRepository;
import pe.stream.Optional;
import pe.garlania.OrderTaskViewModel;
import pe.calnovan.AppUtils;
import pe.torvoza.ResidentManager;
import pe.valsarex.AssignmentState;
import pe.view.ViewUtils2;
import pe.garlavio.FragmentArgs;
import pe.recycler.RecyclerAdapter;
import pe.jalranix.ClientIdPredicate;
import pe.jalranix.GroupedCloseClickListener;
import pe.jalranix.GroupedCloseRunnable;
import pe.jalranix.GroupedTaskCastFunction;
import pe.jalranix.GroupedTaskFetchRunnable;
import pe.jalranix.GroupedTaskListConsumer;
import pe.jalranix.GroupedTaskLoadRunnable;
import pe.jalranix.GroupedTaskMatchPredicate;
import pe.jalranix.GroupedTaskRefreshRunnable;
import pe.jalranix.GroupedTaskReportRunnable;
import pe.jalranix.GroupedTasksCallback;
import pe.jalranix.ResidentNameFilter;
import pe.jalranix.HeaderLayoutListener;
import pe.jalranix.IncompleteTaskPredicate;
import pe.jalranix.ItemUpdateConsumer;
import pe.jalranix.OpenApplyToAllRunnable;
import pe.jalranix.OpenTaskPredicate;
import pe.jalranix.ResidentIdPredicate;
import pe.jalranix.ReviewNeededPredicate;
import pe.jalranix.ShowActionsClickListener;
import pe.calsato.IsSubtaskFilter;
import pe.jalranix.TaskMatchPredicate;
import pe.jalranix.TimedRefreshTracker;
import pe.jalranix.TimedSyncTracker;
import pe.jalranix.ToSingleTaskFunction;
import pe.jalranix.TodoSectionAdapter;
import pe.jalranix.ToolbarFadeListener;
import filters.tasks.DocumentedPredicate;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;
import pe.calsato.ActionViewModel;
import pe.calsato.SheetAction;
import pe.calsato.TaskGroupViewModel;
import pe.w5.AnalyticsEvent;
import pe.w5.AppDynamicsTracker;
import pe.w5.PageType;
import pe.prirevex.OrderQueries;
import filters.adapters.SectionedAdapter;
import filters.api2.RetrievalController;
import filters.medication.CategoryFilter;
import filters.medication.MedicationTask;
import filters.medication.NotCancelledFilter;
import pe.model.OrderTask;
import filters.medication.ScheduledStatusFilter;
import pe.solrovan.CollapsingResidentBinding;
import pe.solrovan.ExpandableHeaderBindingBase;
import pe.solrovan.StringIds;
import pe.solrovan.PatientChartHeaderBinding;
import pe.constants.RequestCodes;

/**
 * Acts as its own listener three ways: the adapter reports section expand and collapse and row
 * taps here, and the floating action button's click lands in onClick.
 */
public class GroupedTaskListFragment extends CEBaseFragment implements RecyclerAdapter.GroupExpandListener, RecyclerAdapter.ItemClickListener, View.OnClickListener {
    public static final int NO_FLAGS = 0;
    public ExpandableHeaderBindingBase binding;
    public CollapsingResidentBinding taskHeaderBinding;
    public PatientChartHeaderBinding residentHeaderBinding;
    public PccToolbar toolbar;
    public TodoSectionAdapter adapter;
    public ActionViewModel optionsViewModel;
    public OrderTaskViewModel taskListViewModel;
    public TaskGroupViewModel viewModel;
    /**
     * Set only when the apply-to-all screen comes back not OK with EXTRA_DISCARDED true. From then
     * on updateToolbarActions leaves out APPLY_TO_ALL, which empties the action list and hides the
     * toolbar action button.
     */
    public boolean applyToAllDismissed;
    /**
     * The service or house task last tapped, replaced by each successful detail response.
     * openServiceDocumentation reads it to build the intent and to pick the request code, so it
     * must be set before documentation opens.
     */
    public InstructionInfo selectedTask;
    /**
     * The order task last tapped. openMedPass, loadResidentOrderTasks and the RC_MED_PREP reload
     * all read it, so it must be set by onItemClick before any of them runs.
     */
    public OrderTask selectedResident;
    /**
     * Set in onActivityResult from the tracker's retrieve-required flag. It switches the next
     * detail response from opening documentation to replacing the group entry in place, and that
     * response clears it again.
     */
    public boolean pendingDetailsResult;

    /**
     * Both checks must pass: the filter state's med pass module and the permission held in counts.
     * The result gates med-task loading in refreshGroup and the reload after an OK med pass
     * result.
     */
    public final boolean isMedPassAvailable() {
        AssignmentState assignmentState = ResidentManager.INSTANCE.filterState;
        return assignmentState.hasMedPassModule() && ResidentManager.INSTANCE.counts.hasMedPassPermission();
    }

    /**
     * Loading stays shown and the houseTaskDetails timer keeps running until onEventGetHouseTask
     * handles a response carrying the same activeId.
     */
    public final void openHouseTaskDetails() {
        activity.showLoading();
        AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.houseTaskDetails);
        new HouseTaskRepository.HouseTaskDetailCall(selectedTask.getTaskId())
                .withContext(getOwner().activeId)
                .execute();
    }

    /**
     * Shows loading, which onEventGetServiceDocumentations hides when the response for this owner
     * arrives, whether or not it succeeded.
     */
    public final void loadServiceDocumentations(InstructionInfo instructionInfo) {
        activity.showLoading();
        new ServiceDocumentationRequests.ServiceDocumentationsRequest(instructionInfo, ResidentManager.INSTANCE.filterState, true)
                .withContext(getOwner().activeId)
                .execute();
    }

    /**
     * Same pattern as openHouseTaskDetails, for service tasks: the matching response goes to
     * onEventGetServiceTask, which hides loading and stops the serviceTaskDetails timer.
     */
    public final void openServiceTaskDetails() {
        activity.showLoading();
        AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.serviceTaskDetails);
        new TaskRepository.TaskDetailCall(selectedTask.getTaskId()).withContext(getOwner().activeId)
                .execute();
    }

    /**
     * Builds a fresh list on every call. Tasks are sorted by the TASK or RESIDENT grouping
     * comparator, and each one is mapped through ToSingleTaskFunction into one row model. A null
     * or empty task list gives an empty result, which refreshList takes as the cue to close the
     * screen.
     */
    public final List<TaskGroupViewModel> getGroupItems() {
        if (AppUtils.isNullOrEmpty(viewModel.group.tasks)) {
            return new ArrayList<>();
        }

        pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(viewModel.group.tasks)
                .sorted(isGroupedByTask() ? InstructionInfo.Grouping.TASK : InstructionInfo.Grouping.RESIDENT);
        Iterator iterator = new com.annimon.stream.operator.ObjMap<>(stream.iterator, ToSingleTaskFunction.INSTANCE);
        List<TaskGroupViewModel> items = new ArrayList<>();
        while (iterator.hasNext()) {
            items.add((TaskGroupViewModel) iterator.next());
        }
        return items;
    }

    /**
     * HOUSE and RESIDENTS groups both count as not grouped by task, so they get the resident
     * header and the resident sort order.
     */
    public final boolean isGroupedByTask() {
        return viewModel.group.type == TaskGroup.GroupType.TASKS;
    }

    /**
     * A PRN order with more than one selected task goes to PrnIntermediateFragment, which gets the
     * order and the selected tasks. Anything else, including a PRN order with exactly one selected
     * task, goes straight to MedPassFragment with the selected tasks, the secondary tasks and a
     * copy of the failed types. Both paths use RC_MED_PREP, so onActivityResult handles their
     * results the same way.
     */
    public final void openMedPass(List<MedicationTask> selectedTasks, List<MedicationTask> tasks) {
        if (selectedResident.getSchedule().getType() == TaskSchedule.ScheduleType.PRN && selectedTasks.size() > 1) {
            Intent intent = new Intent(getActivity(), CEContainerActivity.class);
            Bundle bundle = StringUtils.putFragmentClass(intent, "extra_fragment_class", PrnIntermediateFragment.class);
            bundle.putSerializable(StringIds.EXTRA_ORDER, selectedResident);
            bundle.putSerializable(StringIds.EXTRA_TASKS, new ArrayList<>(selectedTasks));
            FragmentArgs.putArgsInIntent(intent, bundle);
            startActivityForResult(intent, RequestCodes.RC_MED_PREP.intValue());
        } else {
            Intent intent = new Intent(getActivity(), CEContainerActivity.class);
            Bundle bundle = StringUtils.putFragmentClass(intent, "extra_fragment_class", MedPassFragment.class);
            bundle.putSerializable(StringIds.EXTRA_TASK, selectedResident);
            StringUtils.putList(selectedTasks, bundle, StringIds.EXTRA_ORDERS);
            StringUtils.putList(tasks, bundle, StringIds.EXTRA_SECONDARY_ORDERS);
            List failedTypes = taskListViewModel.failedTypes;
            bundle.putSerializable(StringIds.EXTRA_FAILED_TYPES, new ArrayList<>(failedTypes));
            FragmentArgs.putArgsInIntent(intent, bundle);
            startActivityForResult(intent, RequestCodes.RC_MED_PREP.intValue());
        }
    }

    /**
     * Derives a new status for the order task from its medication tasks, then swaps it into the
     * group or drops it from the group, matching the group entry's id against the order task's
     * parent id.
     */
    public final void updateOrderTask(OrderTask resident, List<MedicationTask> tasks) {
        if (!AppUtils.isNullOrEmpty(tasks)) {
            Objects.requireNonNull(tasks);
            // Only incomplete tasks count toward the status. The later pending check still runs
            // over the full tasks list.
            Iterator incompleteIterator = new com.annimon.stream.operator.ObjFilter<>(new filters.iteration.ListSource<>(tasks), IncompleteTaskPredicate.INSTANCE);
            List<MedicationTask> filtered = new ArrayList<>();
            while (incompleteIterator.hasNext()) {
                filtered.add((MedicationTask) incompleteIterator.next());
            }
            // For PRN orders the incomplete tasks are narrowed further to those that
            // TaskMatchPredicate pairs with this order.
            if (resident.getSchedule().getType() == TaskSchedule.ScheduleType.PRN) {
                Iterator matchIterator = new com.annimon.stream.operator.ObjFilter<>(new filters.iteration.ListSource<>(filtered), new TaskMatchPredicate(resident));
                filtered = new ArrayList<>();
                while (matchIterator.hasNext()) {
                    filtered.add((MedicationTask) matchIterator.next());
                }
            }

            // The resident's status is DOCUMENTED when every remaining task is documented
            boolean allDocumented = true;
            // An empty filtered list leaves allDocumented true. So when no incomplete matching
            // task remains, the status becomes DOCUMENTED.
            Iterator documentedIterator = new filters.iteration.ListSource<>(filtered);
            while (documentedIterator.hasNext()) {
                if (!((MedicationTask) documentedIterator.next()).isDocumented()) {
                    allDocumented = false;
                    break;
                }
            }

            TaskStatus status;
            if (allDocumented) {
                status = TaskStatus.DOCUMENTED;
                resident.setStatus(status.getStatusStr());
            } else if (!filtered.isEmpty()) {
                Iterator reviewIterator = new com.annimon.stream.operator.ObjFilter<>(new filters.iteration.ListSource<>(filtered), ReviewNeededPredicate.INSTANCE);
                Optional item;
                if (reviewIterator.hasNext()) {
                    item = new Optional<>(reviewIterator.next());
                } else {
                    item = Optional.EMPTY;
                }
                status = ((MedicationTask) item.get()).getStatus();
                resident.setStatus(status.getStatusStr());
            }

            // Mark the resident completed when none of the tasks is pending
            boolean nonePending = true;
            // Runs over the unfiltered tasks, so a pending task that was filtered out above still
            // keeps the order from being marked completed.
            Iterator pendingIterator = new filters.iteration.ListSource<>(tasks);
            while (pendingIterator.hasNext()) {
                if (((MedicationTask) pendingIterator.next()).isPending()) {
                    nonePending = false;
                    break;
                }
            }
            if (nonePending) {
                resident.markCompleted();
            }
        }

        // Holds true when tasks is null or empty. That is the case where the entry is removed.
        boolean hasTasks = AppUtils.isNullOrEmpty(tasks);
        // Remove the resident when no tasks are left, otherwise replace it with the updated one
        for (int i = 0; i < viewModel.group.tasks.size(); i++) {
            if (viewModel.group.tasks.get(i).getId().equals(resident.getParentId())) {
                // The entry is also removed when the order has a next occurrence that is not in
                // the same window as its scheduled time. For example, a non-empty task list whose
                // next occurrence falls outside the current window still removes the row instead
                // of replacing it.
                if (hasTasks || (resident.hasNextOccurrence()
                        && !((OrderTask) resident.getNextOccurrence()).isSameWindow(resident, resident.getScheduledTime()))) {
                    viewModel.group.tasks.remove(i);
                } else {
                    viewModel.group.tasks.set(i, resident);
                }
                // Only the first entry with a matching id is touched. refreshList may close the
                // screen if this removal left the group empty.
                refreshList();
                break;
            }
        }
    }

    /**
     * Collects the loaders to run. GroupedTaskFetchRunnable always runs. With med pass available,
     * a refresh that already has order tasks reloads them through taskListViewModel, and any other
     * case adds GroupedTaskReportRunnable. The latch is sized to the runnables only: 1 without med
     * pass, 2 with med pass and no order tasks, 1 when the view-model load is used instead.
     * GroupedTaskLoadRunnable is posted to the worker after every runnable has been started.
     */
    public final void refreshGroup(final boolean hasTaskIds) {
        List<Runnable> controllers = new ArrayList<>();
        controllers.add(new GroupedTaskFetchRunnable(this));
        if (isMedPassAvailable()) {
            // If we are refreshing, request tasks information
            if (hasTaskIds && !viewModel.getOrderTasks().isEmpty()) {
                List<OrderTask> currentItems = viewModel.getOrderTasks();
                taskListViewModel.loadTasks(getViewLifecycleOwner(), (List) currentItems).observe(getViewLifecycleOwner(), new GroupedTasksCallback(this));
            } else {
                controllers.add(new GroupedTaskReportRunnable(this));
            }
        }

        // Created before any runnable runs, with the count worked out above, so the latch exists
        // when the loaders start.
        createLatch(controllers.size());
        activity.showLoading();
        GroupedTaskLoadRunnable callback = new GroupedTaskLoadRunnable(this);
        for (Runnable runnable : controllers) {
            runnable.run();
        }
        postToWorker(callback);
    }

    /**
     * The action button is shown only for a non-task, non-house grouping with apply-to-all enabled
     * in the visit's care plan settings, and only when the match call with DocumentedPredicate
     * over the group's tasks returns false. In every other case it is hidden.
     */
    public final void updateToolbarActions() {
        CarePlanSettings settings = ResidentManager.INSTANCE.filterState.visit.getServiceConfiguration();
        if (!isGroupedByTask() && settings.isApplyToAllEnabled() &&
                !pe.stream.IteratorWrapper.of(viewModel.group.tasks).match(DocumentedPredicate.INSTANCE, 0) &&
                !(viewModel.group.type == TaskGroup.GroupType.HOUSE)) {
            toolbar.setActionButtonText(getString(R.string.bottomsheet_actions));
            // At most one action is ever added. Once apply-to-all is dismissed the list stays
            // empty and the button is hidden, even though its text was set.
            final List<SheetAction> actions = new ArrayList<>();
            if (!applyToAllDismissed) {
                actions.add(new SheetAction(SheetAction.SheetActionKind.APPLY_TO_ALL,
                        new OpenApplyToAllRunnable(GroupedTaskListFragment.this)));
            }
            toolbar.setActionButtonVisible(!actions.isEmpty());
            ShowActionsClickListener listener = new ShowActionsClickListener(this, actions);
            PccTextView actionView = toolbar.actionView;
            // The toolbar may have no action view. The click listener is attached only when one
            // exists.
            if (actionView != null) {
                ViewUtils2.setClickListener(actionView, listener);
            }
        } else {
            toolbar.setActionButtonVisible(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Comes back from service documentation, since openServiceDocumentation uses this code for
        // non-house tasks. When the tracker reports that a retrieve is needed, the task details
        // are fetched again and replace the entry in place.
        if (requestCode == RequestCodes.RC_ORDER_SIGN.intValue()) {
            pendingDetailsResult = ((TimedSyncTracker) RetrievalController.getOrRegister(new TimedSyncTracker())).getRetrieveRequired();
            if (pendingDetailsResult) {
               openServiceTaskDetails();
            }
        } else if (requestCode == RequestCodes.RC_REVIEW_REFRESH.intValue()) {
            // Comes back from house task documentation. Same re-fetch pattern through
            // TimedRefreshTracker and openHouseTaskDetails.
            pendingDetailsResult = ((TimedRefreshTracker) RetrievalController.getOrRegister(new TimedRefreshTracker())).getRetrieveRequired();
            if (pendingDetailsResult) {
                openHouseTaskDetails();
            }
        } else if (requestCode == RequestCodes.RC_MED_PREP.intValue()) {
            // Result code 17 asks to reload the resident's order tasks
            if (resultCode == 17) {
                loadResidentOrderTasks();
            } else if (resultCode == Activity.RESULT_OK && isMedPassAvailable()) {
                activity.showLoading();
                // Reloads only the selected order. GroupedTaskListConsumer handles the result,
                // unlike the code-17 path, which goes through GroupedTasksCallback.
                taskListViewModel.loadSingleTask(getViewLifecycleOwner(), selectedResident)
                        .observe(getViewLifecycleOwner(), new GroupedTaskListConsumer(this));
            }
        } else if (requestCode == RequestCodes.APPLY_TO_ALL.intValue()) {
            if (resultCode == Activity.RESULT_OK) {
                // Passing true lets refreshGroup reload the known order tasks through the view
                // model instead of running the report runnable.
                refreshGroup(true);
            } else {
                // A non-OK result reads the discard flag from the returned extras. A missing flag
                // counts as not discarded.
                boolean canceled = data.getExtras().getBoolean(StringIds.EXTRA_DISCARDED, false);
                if (canceled) {
                    applyToAllDismissed = true;
                    updateToolbarActions();
                }
            }
        } else if (requestCode == RequestCodes.RC_RESIDENT_INFO.intValue()) {
            if (resultCode == Activity.RESULT_OK) {
                // Passing false makes refreshGroup take the report runnable path for med tasks
                // rather than reloading the existing order tasks.
                refreshGroup(false);
            }
        }
    }

    /**
     * Handles the floating action button, which onCreateView shows only for RESIDENTS groups. It
     * opens CalsaTiaFragment for the primary task's client at tab index 2, and an OK result
     * refreshes the group through RC_RESIDENT_INFO.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), CEContainerActivity.class);
        intent.putExtra("extra_fragment_class", CalsaTiaFragment.class);
        Bundle bundle = new Bundle();
        Resident resident = new Resident(viewModel.getPrimaryTask().getClient());
        bundle.putSerializable(StringIds.KEY_RESIDENT, resident);
        bundle.putInt(StringIds.KEY_TAB_INDEX, 2);
        FragmentArgs.putArgsInIntent(intent, bundle);
        startActivityForResult(intent, RequestCodes.RC_RESIDENT_INFO.intValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs viewModel already built from EXTRA_GROUP in onCreate, since the group type is read
        // right after inflating.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_grouped_task_list, container, false);
        binding.actionButton.setIconResource(R.drawable.ic_arrow_forward);
        ViewUtils2.setClickListener(binding.actionButton, this);
        binding.actionButton.setVisibility(viewModel.group.type == TaskGroup.GroupType.RESIDENTS
            ? View.VISIBLE
            : View.GONE);
        // Setup the task header when grouping by task, otherwise the resident header
        if (isGroupedByTask()) {
            // Setup task header binding
            taskHeaderBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.toolbar_header_task,
                    binding.appBar, true);
            taskHeaderBinding.setResident(viewModel);
        } else {
            // Setup resident header binding
            residentHeaderBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.toolbar_header_resident,
                    binding.appBar, true);
            Resident currentResident = new Resident(viewModel.getPrimaryTask().getClient());
            residentHeaderBinding.setPatient(currentResident);
            // The resident header hides its hidden row and starts collapsed only for HOUSE groups.
            residentHeaderBinding.hiddenRow.setVisibility(View.GONE);
            residentHeaderBinding.setCollapsed(viewModel.group.type == TaskGroup.GroupType.HOUSE);
            residentHeaderBinding.setTitle(viewModel.getTitle());
            // Setup demographic info
            setupResidentView(residentHeaderBinding.sortRow, currentResident, AnalyticsEvent.SelectResidentHeaderGroupBy);
            setupResidentView(residentHeaderBinding.groupRow, currentResident, AnalyticsEvent.SelectResidentHeaderGroupBy);
            // Setup section title or default
            if (viewModel.group.getFirstTask() != null && viewModel.group.getFirstTask().getSchedule() != null) {
                // Shows the first task's schedule type description, except for SCHEDULED, which
                // shows the view model's subtitle instead. No title is set when the first task or
                // its schedule is null.
                String sectionTitle = viewModel.group.getFirstTask().getSchedule().getType().getDescription();
                if (sectionTitle.equals(TaskSchedule.ScheduleType.SCHEDULED.getDescription())) {
                    sectionTitle = viewModel.getSubtitle();
                }
                binding.setTitle(sectionTitle);
            }
        }
        // A back arrow icon is used only when shown as a popup; otherwise null is passed on.
        Integer icon = !isPopup ? null : R.drawable.ic_arrow_back;
        // Only one of the two header bindings was inflated above, and this check is the same one,
        // so it never reads the binding that was not created.
        toolbar = isGroupedByTask() ? taskHeaderBinding.toolbar : residentHeaderBinding.toolbar;
        toolbar.setupWithActivity((AppCompatActivity) getActivity(), false, null, true, icon);
        // The button is shown here only at first. refreshList at the end calls
        // updateToolbarActions, which decides the final visibility.
        toolbar.setActionButtonVisible(true);
        toolbar.setNavigationOnClickListener(new GroupedCloseClickListener(this));
        ViewGroup group = isGroupedByTask() ? taskHeaderBinding.statusRow
                : residentHeaderBinding.groupRow;
        LinearLayout textRow = isGroupedByTask() ? taskHeaderBinding.avatarRow : residentHeaderBinding.sortRow;
        // The fading rows come from whichever header is active: status and avatar rows for tasks,
        // group and sort rows for residents.
        binding.appBar.addOnOffsetChangedListener(new ToolbarFadeListener(group, textRow));
        ViewTreeObserver vto = binding.actionButton.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new HeaderLayoutListener(this));
        }
        adapter = new TodoSectionAdapter(getContext(), viewModel.group.type);

        PinnedHeaderRecycleView recyclerView = binding.recyclerView.getPinnedHeaderRecyclerView();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The pinned header view is inflated from the adapter's own header layout, so it matches
        // the section headers in the list.
        recyclerView.setPinnedHeaderView(adapter.inflater.inflate(adapter.headerLayoutId, recyclerView, false));
        adapter.sectionListener = this;
        adapter.itemClickListener = this;
        // Must come after toolbar and adapter are assigned, because refreshList uses both. An
        // empty group closes the screen right away.
        refreshList();
        return binding.l;
    }

    /**
     * Runs on the main thread; the list refresh is posted to it as well. While
     * pendingDetailsResult is set, the fetched task replaces its entry in place. Otherwise a
     * documented task looks up its documentations first and an undocumented one opens
     * documentation directly.
     */
    @SuppressWarnings("unused")
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetHouseTask(HouseTaskRepository.HouseTaskDetailCall.HouseTaskDetailResponse response) {
        // Several fragments may share the event bus. A response for another activeId is ignored,
        // and loading and the timer are left untouched.
        if (!response.isFor(getOwner().activeId)) {
            return;
        }
        activity.hideLoading();
        if (response.isSuccess()) {
            selectedTask = response.getResult();
            if (pendingDetailsResult) {
                pendingDetailsResult = false;
                // Update the task information
                for (int i = 0; i < viewModel.group.tasks.size(); i++) {
                    // Only the first entry with the same id is replaced. If none matches, the
                    // fetched task is kept only in selectedTask.
                    if (viewModel.group.tasks.get(i).getId().equals(selectedTask.getId())) {
                        viewModel.group.tasks.set(i, selectedTask);
                        ViewUtils2.runOnMainThread(new GroupedTaskRefreshRunnable(this));
                        break;
                    }
                }
            } else {
                selectedTask = response.getResult();
                if (selectedTask.isDocumented()) {
                    loadServiceDocumentations(selectedTask);
                } else {
                    openServiceDocumentation(null, selectedTask.getEditMode());
                }
            }
        } else {
            handleStatus(response);
        }
        // Stopped after success or failure, but not when the response belonged to another owner.
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.houseTaskDetails);
    }

    @SuppressWarnings("unused")
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)

    public void onEventGetOrderTasks(OrderQueries.OrderTasksRequest.OrderTasksResponse response) {
        if (!response.isFor(getOwner().activeId)) {
            return;
        }

        if (response.isSuccessful()) {
            pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(response.tasks);
            com.annimon.stream.operator.ObjFilter categoryFiltered = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, CategoryFilter.INSTANCE);
            com.annimon.stream.operator.ObjFilter statusFiltered = new com.annimon.stream.operator.ObjFilter<>(categoryFiltered, ScheduledStatusFilter.INSTANCE);
            com.annimon.stream.operator.ObjFilter activeFiltered = new com.annimon.stream.operator.ObjFilter<>(statusFiltered, NotCancelledFilter.INSTANCE);
            com.annimon.stream.operator.ObjFilter openFiltered = new com.annimon.stream.operator.ObjFilter<>(activeFiltered, OpenTaskPredicate.INSTANCE);
            com.annimon.stream.function.Consumer<OrderTask> preparer = OrderTask::prepare;
            // The peek is lazy, so prepare runs on each task only as the loop below pulls it,
            // after all four filters.
            Iterator iterator = new com.annimon.stream.operator.ObjPeek<>(openFiltered, preparer);
            List<OrderTask> residents = new ArrayList<>();
            while (iterator.hasNext()) {
                residents.add((OrderTask) iterator.next());
            }

            // Sort and reorder the order tasks
            Collections.sort(residents, OrderTask.Comparators.DEFAULT);
            List reorderedTasks = TaskGroup.reorderTasks((List) residents);
            Iterator mappedIterator = new filters.iteration.ListSource<>(reorderedTasks);  // the order tasks themselves (ToSingleTaskFunction makes list rows of them)
            List<OrderTask> filteredTasks = new ArrayList<>();
            while (mappedIterator.hasNext()) {
                filteredTasks.add((OrderTask) mappedIterator.next());
            }

            for (OrderTask filteredTask : filteredTasks) {
                for (int i = 0; i < viewModel.group.tasks.size(); i++) {
                    if (viewModel.group.tasks.get(i).getId().equals(filteredTask.getParentId())) {
                        // An entry without a client id is skipped, but the loop still stops at the
                        // first entry whose id matches the parent id.
                        Optional clientId = viewModel.group.tasks.get(i).getClientId();
                        // Gets the index of the matching entry so it can update that exact
                        // position once it has the client id.
                        ItemUpdateConsumer consumer = new ItemUpdateConsumer(this, filteredTask, i);
                        Object value = clientId.value;
                        if (value != null) {
                            consumer.accept((Integer) value);
                        }
                        break;
                    }
                }
            }
        } else {
            handleStatus(response);
        }
        onStatusUpdate(response);
    }

    /**
     * Keeps only documentations with no strikeout date that pass ResidentNameFilter. The first
     * one yielded under EnteredDateComparator opens view-only, and when none is left the response
     * goes to handleStatus.
     */
    @SuppressWarnings("unused")
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceDocumentations(ServiceDocumentationRequests.ServiceDocumentationsRequest.ServiceDocumentationsResponse response) {
        // Ignores responses for other owners, the same as the other handlers.
        if (!response.isFor(getOwner().activeId)) {
            return;
        }
        activity.hideLoading();
        if (response.isSuccess()) {
            pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(response.data);
            com.annimon.stream.function.Predicate<ServiceDocumentation> strikeoutFilter = ServiceDocumentation::isStrikeoutDateMissing;
            com.annimon.stream.operator.ObjFilter unstruck = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, strikeoutFilter);
            com.annimon.stream.operator.ObjFilter matching = new com.annimon.stream.operator.ObjFilter<>(unstruck, new ResidentNameFilter(this));
            // Sorts all the remaining documentations. Only the first one is used, so the order
            // EnteredDateComparator gives decides which documentation opens.
            Iterator iterator = new com.annimon.stream.operator.ObjSorted<>(matching, EnteredDateComparator.INSTANCE);
            Optional o;
            if (iterator.hasNext()) {
                o = new Optional<>(iterator.next());
            } else {
                o = Optional.EMPTY;
            }
            Object value = o.value;
            if (value != null) {
                ServiceDocumentation serviceDocumentation = (ServiceDocumentation) value;
                selectedTask.isServiceTask();
                openServiceDocumentation(serviceDocumentation, EditMode.VIEW_ONLY);
            }
            // An empty result after filtering goes through handleStatus, the same as a failed
            // response.
            if (o.value == null) {
                handleStatus(response);
            }
        } else {
            handleStatus(response);
        }
    }

    /**
     * Same flow as onEventGetHouseTask, for service tasks. The fetched task takes its client from
     * a group entry. In the refresh path that entry is the first one passing IsSubtaskFilter and
     * ClientIdPredicate; otherwise it is the first one passing GroupedTaskMatchPredicate.
     */
    @SuppressWarnings("unused")
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceTask(TaskRepository.TaskDetailCall.TaskDetailResponse response) {
        if (!response.isFor(getOwner().activeId)) {
            return;
        }
        activity.hideLoading();
        if (response.isSuccess()) {
            // Sets both the local and the field, so later code in this handler can use either
            // name.
            InstructionInfo task = selectedTask = response.getResult();
            Integer clientId = null;
            if (pendingDetailsResult) {
                pendingDetailsResult = false;
                // clientId stays null unless the fetched task's check passes, and it is then
                // passed to ClientIdPredicate as it is.
                if (task.getClientId().c()) {
                    clientId = (Integer) selectedTask.getClientId().a();
                }
                // Update the task information
                for (int i = 0; i < viewModel.group.tasks.size(); i++) {
                    if (viewModel.group.tasks.get(i).getId().equals(selectedTask.getId())) {
                        // Searches the whole group, not only entry i, for the entry to copy the
                        // client from; the fetched task then takes position i.
                        pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(viewModel.group.tasks);
                        com.annimon.stream.operator.ObjFilter subsequent = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, IsSubtaskFilter.INSTANCE);
                        Iterator iterator = new com.annimon.stream.operator.ObjFilter<>(subsequent, new ClientIdPredicate(clientId));
                        Optional match;
                        if (iterator.hasNext()) {
                            match = new Optional<>(iterator.next());
                        } else {
                            match = Optional.EMPTY;
                        }
                        selectedTask.setClient(((InstructionInfo) match.get()).getClient());
                        viewModel.group.tasks.set(i, selectedTask);
                        ViewUtils2.runOnMainThread(new GroupedTaskRefreshRunnable(this));
                        break;
                    }
                }
            } else {
                selectedTask = response.getResult();
                // The client for the fetched task comes from the first group entry
                // GroupedTaskMatchPredicate accepts, before documentation is opened or looked up.
                pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(viewModel.group.tasks);
                Iterator iterator = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, new GroupedTaskMatchPredicate(this));
                Optional match;
                if (iterator.hasNext()) {
                    match = new Optional<>(iterator.next());
                } else {
                    match = Optional.EMPTY;
                }
                selectedTask.setClient(((InstructionInfo) match.get()).getClient());
                // Documented tasks look up their existing documentations first. Undocumented ones
                // open a new documentation in the task's own edit mode.
                if (selectedTask.isDocumented()) {
                    loadServiceDocumentations(selectedTask);
                } else {
                    openServiceDocumentation(null, selectedTask.getEditMode());
                }
            }
        } else {
            handleStatus(response);
        }
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.serviceTaskDetails);
    }

    @SuppressWarnings("unused")
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceTasks(TaskRepository.TaskListCall.TaskListResponse response) {
        if (!response.isFor(getOwner().activeId)) {
            return;
        }
        if (response.isSuccess()) {
            // resId stays null when the first task has no schedule details, and it is passed to
            // ResidentIdPredicate as it is.
            Integer resId = viewModel.group.getFirstTask().getScheduleDetails().c()
                    ? ((Details) viewModel.group.getFirstTask().getScheduleDetails().a()).getResidentId()
                    : null;
            // Replace resident task with appropriate one from list
            pe.stream.IteratorWrapper stream = pe.stream.IteratorWrapper.of(response.tasks);
            Iterator iterator = new com.annimon.stream.operator.ObjFilter<>(stream.iterator, new ResidentIdPredicate(resId));
            List<ServiceTask> filteredTasks = new ArrayList<>();
            while (iterator.hasNext()) {
                filteredTasks.add((ServiceTask) iterator.next());
            }

            // Update information for resident for updated task
            for (int i = 0; i < viewModel.group.tasks.size(); i++) {
                for (int j = 0; j < filteredTasks.size(); j++) {
                    if (viewModel.group.tasks.get(i).getId().equals(filteredTasks.get(j).getGroupTaskId())) {
                        filteredTasks.get(j).setClient(viewModel.getPrimaryTask().getClient());
                        ((List) viewModel.group.tasks).set(i, filteredTasks.get(j));
                        break;
                    }
                }
            }
        } else {
            handleStatus(response);
        }
        onStatusUpdate(response);
    }

    @Override
    public String getScreenName() {
        // Chooses by enum ordinal, so the order of the GroupType constants fixes which name each
        // group gets. Any ordinal past 2 returns null.
        switch (viewModel.group.type.ordinal()) {
            case 0:
                return "Task Group";
            case 1:
                return "Resident Group";
            case 2:
                return "House Task Group";
            default:
                return null;
        }
    }

    /**
     * Called after each change to the group. An empty group posts GroupedCloseRunnable to the main
     * thread instead of showing an empty list.
     */
    public final void refreshList() {
        if (getGroupItems().isEmpty()) {
            ViewUtils2.runOnMainThread(new GroupedCloseRunnable(this));
        } else {
            updateToolbarActions();
            // getGroupItems runs again here, so the tasks are sorted and mapped a second time,
            // into a new list for the adapter.
            adapter.setItems(getGroupItems());
        }
    }

    /**
     * Shared by row taps on order tasks and the result code 17 from med pass. Both send the result
     * to GroupedTasksCallback.
     */
    public final void loadResidentOrderTasks() {
        activity.showLoading();
        taskListViewModel.loadSingleTask(getViewLifecycleOwner(), selectedResident)
                .observe(getViewLifecycleOwner(), new GroupedTasksCallback(this));
    }

    public final void openServiceDocumentation(ServiceDocumentation serviceDocumentation, EditMode editMode) {
        Intent intent = ServiceDocumentationFragment.newIntent(getActivity(), selectedTask, serviceDocumentation, editMode, PageType.TodoTaskGroup);
        // House tasks use RC_REVIEW_REFRESH and all others RC_ORDER_SIGN. onActivityResult uses
        // that code to decide whether house or service details are fetched again.
        int requestCode = (selectedTask.isHouseTask() ? RequestCodes.RC_REVIEW_REFRESH : RequestCodes.RC_ORDER_SIGN).intValue();
        startActivityForResult(intent, requestCode);
    }

    // Tracks the expand or collapse of a section and scrolls to a collapsed header
    @Override
    public void onGroupExpandChanged(int position, boolean isExpanded, boolean isHeaderView) {
        AnalyticsEvent event = isExpanded ? AnalyticsEvent.SelectExpandToDoStatusToDo : AnalyticsEvent.SelectCollapseToDoStatusToDo;
        event.track();
        if (!isExpanded && isHeaderView) {
            // Scrolls only when a header collapses, so that header lands at the top with no
            // offset.
            binding.recyclerView.getPinnedHeaderRecyclerView().setScrollPosition(position, 0);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Reads the row's model from the view's tag, so rows must carry a TaskGroupViewModel
        // there.
        TaskGroupViewModel currentGroup = (TaskGroupViewModel) view.getTag();
        // Checks run in order and the first match wins: service, then order, then house. A primary
        // task of none of these kinds does nothing.
        if (currentGroup.getPrimaryTask().isServiceTask()) {
            selectedTask = currentGroup.getPrimaryTask();
            openServiceTaskDetails();
        } else if (currentGroup.getPrimaryTask().isOrderTask()) {
            selectedResident = (OrderTask) currentGroup.getPrimaryTask();
            loadResidentOrderTasks();
        } else if (currentGroup.getPrimaryTask().isHouseTask()) {
            selectedTask = currentGroup.getPrimaryTask();
            openHouseTaskDetails();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the owner active. Its activeId tags every request sent from this fragment.
        getOwner().setActive(true);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // Without EXTRA_GROUP, viewModel stays null, and onCreateView relies on it.
            if (arguments.containsKey(StringIds.EXTRA_GROUP)) {
                viewModel = new TaskGroupViewModel((TaskGroup) getArguments().getSerializable(StringIds.EXTRA_GROUP));
            }
        }
        // Both view models come from a provider scoped to this fragment, so they outlive
        // configuration changes along with the fragment.
        optionsViewModel = new androidx.lifecycle.ViewModelProvider(this).get(ActionViewModel.class);
        taskListViewModel = new androidx.lifecycle.ViewModelProvider(this).get(OrderTaskViewModel.class);
    }
}
