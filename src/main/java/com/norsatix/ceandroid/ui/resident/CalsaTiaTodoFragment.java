package com.norsatix.ceandroid.ui.resident;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.indexheaderlist.PinnedHeaderRecycleView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassFragment;
import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pe.recycler.RecyclerAdapter;
import pe.w5.AnalyticsEvent;
import pe.w5.AppDynamicsTracker;
import pe.w5.PageType;
import pe.solrovan.CategoryFilterListBindingBase;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import app.documentation.EnteredDateComparator;
import androidx.lifecycle.ViewModelProvider;
import pe.taltevo.EditMode;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;
import pe.stream.Optional;
import filters.adapters.ExpandableAdapter;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import pe.garlavio.FragmentArgs;
import pe.garlania.OrderTaskViewModel;
import pe.ixnebex.CalsaTiaTodoResultHandler;
import pe.ixnebex.TodoCheckboxObserver;
import pe.ixnebex.TodoChildScrollListener;
import pe.ixnebex.TodoDocumentationConsumer;
import pe.ixnebex.TodoEmptyStateObserver;
import pe.ixnebex.TodoFilterChangeListener;
import pe.ixnebex.TodoFilterPredicate;
import pe.ixnebex.TodoFocusListener;
import pe.ixnebex.TodoHideObserver;
import pe.ixnebex.TodoListObserver;
import pe.ixnebex.TodoListUpdateObserver;
import pe.ixnebex.TodoNameFilterPredicate;
import pe.ixnebex.TodoRefreshListener;
import pe.ixnebex.TodoRefreshObserver;
import pe.ixnebex.TodoSearchCloseListener;
import pe.ixnebex.TodoSearchListener;
import filters.api.ServiceDocumentationRequests;
import pe.torvoza.ResidentManager;
import pe.synevia.Details;
import pe.synevia.ServiceTask;
import pe.synevia.TaskSchedule;
import pe.fenbemex.TaskRepository;
import pe.calsato.TaskGroupViewModel;
import pe.jalranix.TodoSectionAdapter;
import filters.helpers.StringUtils;
import pe.calsatia.CalsaTiaViewModel;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

public class CalsaTiaTodoFragment extends CEBaseFragment implements ExpandableAdapter.GroupExpandListener, RecyclerAdapter.OnItemClickListener {

    public static final int initialPosition = 0;

    public CategoryFilterListBindingBase binding;
    public CalsaTiaViewModel viewModel;
    public TodoSectionAdapter taskAdapter;
    public OrderTaskViewModel taskListViewModel;
    public MenuItem searchMenuItem;
    public Task2 selectedResidentTask;
    public ServiceTask selectedServiceTask;
    public String titleText;
    public MenuItem editMenuItem;

    // Medication Task Support
    public final void startMedPassActivity(List<MedicationTask> filteredList, List<MedicationTask> allTasksList){
        // A PRN schedule with more than one filtered task goes to the intermediate PRN screen, so
        // the user can choose. Any other case goes straight to the med pass screen. For example, a
        // PRN order with three filtered tasks opens PrnIntermediateFragment, while a PRN order
        // with one task, or a scheduled order with three, opens MedPassFragment.
        if (selectedResidentTask.getSchedule().getType() == TaskSchedule.ScheduleType.PRN && filteredList.size() > 1) {
            // Open intermediate screen
            Intent intent = new Intent(getActivity(), CEContainerActivity.class);
            Bundle args = StringUtils.createArgs(intent, "extra_fragment_class", PrnIntermediateFragment.class);

            args.putSerializable(StringIds.EXTRA_ORDER, selectedResidentTask);
            args.putSerializable(StringIds.EXTRA_TASKS, new ArrayList<>(filteredList));
            FragmentArgs.putArgsInIntent(intent, args);
            startActivityForResult(intent, GeneratedIds.todoTaskRequest.intValue());
        } else {
            Intent intent = new Intent(getActivity(), CEContainerActivity.class);
            Bundle args = StringUtils.createArgs(intent, "extra_fragment_class", MedPassFragment.class);

            args.putSerializable(StringIds.EXTRA_TASK, selectedResidentTask);
            StringUtils.putSerializableList(filteredList, args, StringIds.EXTRA_ORDERS);
            StringUtils.putSerializableList(allTasksList, args, StringIds.EXTRA_SECONDARY_ORDERS);
            // The med pass screen also gets a copy of every task the fragment-scoped view model
            // currently holds, not just the filtered ones.
            args.putSerializable(StringIds.ORDER_TASKS, new ArrayList<>(taskListViewModel.tasks));

            FragmentArgs.putArgsInIntent(intent, args);
            startActivityForResult(intent, GeneratedIds.todoTaskRequest.intValue());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter must tag each row view with its TaskGroupViewModel; the primary task of that
        // group decides which branch runs. A task that is neither a service nor a medication task
        // is ignored.
        TaskGroupViewModel taskGroup = (TaskGroupViewModel) view.getTag();

        if (taskGroup.getPrimaryTask().isServiceTask()) {
            // Load detail task info
            activity.showProgress();

            // The timer is stopped in onEventGetServiceTaskDetail, after the response that matches
            // this fragment's activeId has been handled.
            AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.serviceTaskDetails);
            new TaskRepository.TaskDetailCall(taskGroup.getPrimaryTask().getTaskId())
                    .withContext(getOwner().activeId)
                    .execute();
        } else if (taskGroup.getPrimaryTask().isMedicationTask()) {
            selectedResidentTask = (Task2) taskGroup.getPrimaryTask();
            // The resident is wrapped in an Optional, so a resident that has not been loaded yet
            // still gives a Details object.
            selectedResidentTask.setDetails(new Details(Optional.ofNullable(viewModel.resident)));
            loadSelectedTask();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to the activity, so it shares the resident, search state and
        // item lists with other fragments of the same activity. The task list view model is scoped
        // to this fragment only.
        viewModel = new ViewModelProvider(getActivity()).get(CalsaTiaViewModel.class);
        taskListViewModel = new ViewModelProvider(this).get(OrderTaskViewModel.class);

        viewModel.itemsLive.observe(getViewLifecycleOwner(), new TodoListUpdateObserver(this));
        // This stops the timer that onCreateView started, once the observers for the list are in
        // place.
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.residentTaskList);

        viewModel.refreshEventLive.observe(getViewLifecycleOwner(), new TodoRefreshObserver(this));

        viewModel.progressLive.observe(getViewLifecycleOwner(), new TodoCheckboxObserver(this));
        viewModel.errorEventLive.observe(getViewLifecycleOwner(), new TodoHideObserver(this));
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // The menu must already contain the search, edit and scan items, because they are looked
        // up here and used without a null check.
        searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setVisible(true);

        // hasSearch is set in onDestroyView. It re-opens the search field when the view is rebuilt
        // with a query still active.
        if (viewModel.hasSearch) {
            searchMenuItem.expandActionView();
        }

        @SuppressWarnings("RedundantCast")
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.resident_profile_search_task_hint));

        TextView searchEditText = searchView.findViewById(R.id.search_src_text);
        ViewUtils2.applySearchTextStyle(searchEditText);

        if (ViewUtils2.isNotEmpty(viewModel.searchQuery)) {
            searchView.setQuery(viewModel.searchQuery, false);
        }
        searchView.setOnQueryTextListener(new TodoSearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new TodoFocusListener(this));
        editMenuItem = menu.findItem(R.id.action_edit);
        // While the search field is expanded, the edit and scan actions are hidden and flagLive is
        // true. Collapsing the field reverses all three.
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                viewModel.flagLive.setValue(true);
                editMenuItem.setVisible(false);
                menu.findItem(R.id.action_scan).setVisible(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                viewModel.flagLive.setValue(false);
                editMenuItem.setVisible(true);
                menu.findItem(R.id.action_scan).setVisible(true);
                return true;
            }
        });

        ImageView searchCloseImageView = searchMenuItem.getActionView().findViewById(R.id.search_close_btn);
        ViewUtils2.setClickListener(searchCloseImageView, new TodoSearchCloseListener(this));
    }


    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.residentTaskList);
        // The binding is kept after the view is destroyed, so this setup runs once per fragment
        // instance. That is also why the observers below are tied to the fragment lifecycle, not
        // the view lifecycle: they are never registered twice.
        if (binding == null) {
            binding = (CategoryFilterListBindingBase) DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_resident_profile_todo,
                    container,
                    false);

            applyViewMode(1);

            ResidentManager.INSTANCE.profileHolder.observe(this, new TodoEmptyStateObserver(this));

            binding.categoryFilters.getPatchLiveData().observe(this, new TodoListObserver(this));
            binding.categoryFilters.setOnFilterChangedListener(new TodoFilterChangeListener(this));
            binding.listResidentPrn.setIndexEnabled(false);
            taskAdapter = new TodoSectionAdapter(getContext(), TaskGroup.GroupType.RESIDENTS);
            PinnedHeaderRecycleView pinnedHeaderRecyclerView = binding.listResidentPrn.getPinnedHeaderRecyclerView();
            pinnedHeaderRecyclerView.setAdapter(taskAdapter);
            pinnedHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // The pinned header is inflated from the adapter's own header layout, so it matches
            // the section headers it overlays.
            pinnedHeaderRecyclerView.setPinnedHeaderView(taskAdapter.inflater.inflate(taskAdapter.headerLayoutId, pinnedHeaderRecyclerView, false));
            // The fragment receives both row clicks (onItemClick) and group expand or collapse
            // changes (onGroupExpandChanged).
            taskAdapter.itemClickListener = this;
            taskAdapter.sectionListener = this;
            taskAdapter.expandable = true;
            binding.listResidentPrn.setEmptyIcon(R.drawable.ic_empty_box);
            binding.swipeRefreshLayout.setOnRefreshListener(new TodoRefreshListener(this));
            binding.swipeRefreshLayout.setScrollUpHandler(new TodoChildScrollListener(this));
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (searchMenuItem != null) {
            // The search state is remembered only when the field is open and holds a non-empty
            // query. An expanded but empty search is not restored.
            viewModel.hasSearch = searchMenuItem.isActionViewExpanded() &&
                    ViewUtils2.isNotEmpty(viewModel.searchQuery); // search view really has a query?
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceDocumentations(ServiceDocumentationRequests.ServiceDocumentationsRequest.ServiceDocumentationsResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }
        activity.hideProgress();

        if (!event.isSuccess()) {
            handleStatus(event);
            return;
        }

        // First filtered documentation in entered date order
        com.annimon.stream.Stream documentations = com.annimon.stream.Stream.of(event.data);
        pe.evnovel.FilterIterator filtered = new pe.evnovel.FilterIterator<>(documentations.iterator(), TodoFilterPredicate.INSTANCE);
        pe.evnovel.FilterIterator matching = new pe.evnovel.FilterIterator<>(filtered, new TodoNameFilterPredicate(this));
        Iterator iterator = new pe.evnovel.SortedIterator<>(matching, EnteredDateComparator.ENTERED_DATE_ORDER);
        Optional result;
        // Only the first documentation in entered-date order is used. A successful response with
        // no matching documentation still goes to handleStatus.
        if (iterator.hasNext()) {
            result = new Optional<>(iterator.next());
        } else {
            // When no documentation remains, result falls back to Optional.EMPTY.
            result = Optional.EMPTY;
        }

        TodoDocumentationConsumer consumer = new TodoDocumentationConsumer(this);
        Object value = result.value;
        if (value != null) {
            consumer.accept(value);
        }
        if (result.value == null) {
            handleStatus(event);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceTaskDetail(TaskRepository.TaskDetailCall.TaskDetailResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }
        activity.hideProgress();

        if (event.isSuccess()) {
            selectedServiceTask = event.getDetail();
            selectedServiceTask.setDetails(new Details(Optional.ofNullable(viewModel.resident)));
            // A task that is already documented needs its existing documentations before the
            // screen can open. Those arrive in onEventGetServiceDocumentations, which hides the
            // progress again.
            if (selectedServiceTask.getDocumented()) {
                // Request the documentations of this task
                activity.showProgress();
                ServiceTask task = selectedServiceTask;
                activity.showProgress();
                new ServiceDocumentationRequests.ServiceDocumentationsRequest(
                        task,
                        ResidentManager.INSTANCE.filterState, true)
                        .withContext(getOwner().activeId)
                        .execute();
            } else {
                // Open doc UI
                InstructionInfo task = selectedServiceTask;
                // The edit mode comes from the task itself, so the documentation screen opens in
                // whatever mode the server detail allows.
                EditMode editMode = task.getEditMode();
                Intent intent = ServiceDocumentationFragment.newIntent(getActivity(), task, null, editMode, PageType.ResidentTodo);
                startActivityForResult(intent, GeneratedIds.todoTaskRequest.intValue());
            }
        } else {
            handleStatus(event);
        }


        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.serviceTaskDetails);
    }

    /**
     * Switches the display between the resident list and the loading view, passing no third view.
     */
    public final void applyViewMode(int viewMode) {
        ViewUtils2.switchViewMode(viewMode, binding.listResidentPrn,
                binding.loadingView, null);
    }

    /**
     * Loads the tasks for the selected resident task
     */
    public final void loadSelectedTask() {
        activity.showProgress();

        // The result is observed with the view lifecycle, so the handler is dropped if the view is
        // destroyed before loading finishes.
        taskListViewModel.loadSingleTask(getViewLifecycleOwner(), (pe.bribeno.Task) selectedResidentTask)
                .observe(getViewLifecycleOwner(), new CalsaTiaTodoResultHandler(this));

    }

    @Override
    public void onGroupExpandChanged(int position, boolean expanded, boolean visible) {
        // Track expanding/collapsing
        AnalyticsEvent requestEvent;

        // Each expand or collapse is recorded as a separate analytics event.
        if (expanded) {
            requestEvent = AnalyticsEvent.SelectExpandToDoStatusResident;
        } else {
            requestEvent = AnalyticsEvent.SelectCollapseToDoStatusResident;
        }
        requestEvent.track();

        // Scroll to the group when it is collapsed
        if (!expanded && visible) {
            binding.listResidentPrn.getPinnedHeaderRecyclerView().setScrollPosition(position, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 17 from either child screen reloads the tapped medication task.
        // RESULT_OK is passed on to this fragment's own caller. Any other result goes to the
        // superclass.
        if (requestCode == GeneratedIds.todoTaskRequest.intValue() && resultCode == 17) {
            // Reload the selected task
            loadSelectedTask();
        } else if (requestCode == GeneratedIds.todoTaskRequest.intValue() && resultCode == Activity.RESULT_OK) {
            returnResult(Activity.RESULT_OK, null);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The owner must be active before any request is sent, because every response handler
        // compares its event against getOwner().activeId.
        setHasOptionsMenu(true);

        // The event handlers above also drop responses not meant for getOwner().activeId.
        getOwner().setActive(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        activity.showProgress();
    }
}
