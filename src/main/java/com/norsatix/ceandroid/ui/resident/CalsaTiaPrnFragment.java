/*
 * Shows a resident's PRN tasks in a pinned-header sectioned list with search and category filters,
 * and routes a tapped task to documentation or to medication pass. For a tapped service task, a
 * TaskDetailCall is sent; if that task is already documented, a documentation request follows,
 * otherwise ServiceDocumentationFragment is started for a result. A tapped medication task is
 * loaded through the fragment-scoped OrderTaskViewModel and observed by PrnListObserver. The
 * activity-scoped CalsaTiaViewModel holds the search query and the expanded-search flag across
 * view recreation. A MED_PASS_REQUEST result with code 17 reloads the selected medication task.
 */
package com.norsatix.ceandroid.ui.resident;

import android.annotation.SuppressLint;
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
import pe.garlavio.FragmentArgs;
import app.documentation.EnteredDateComparator;
import filters.api.ServiceDocumentationRequests;
import androidx.lifecycle.ViewModelProvider;
import pe.taltevo.EditMode;
import filters.helpers.StringUtils;
import pe.stream.Optional;
import com.annimon.stream.Stream;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import pe.evnovel.FilterIterator;
import pe.evnovel.SortedIterator;
import pe.garlania.OrderTaskViewModel;
import pe.calsatia.CalsaTiaViewModel;
import pe.torvoza.ResidentManager;
import pe.ixnebex.PrnDocumentConsumer;
import pe.ixnebex.PrnEmptyStateObserver;
import pe.ixnebex.PrnHideObserver;
import pe.ixnebex.PrnListObserver;
import pe.ixnebex.PrnListUpdateObserver;
import pe.ixnebex.PrnNameMatchPredicate;
import pe.ixnebex.PrnPatchObserver;
import pe.ixnebex.PrnRefreshListener;
import pe.ixnebex.PrnSearchClearListener;
import pe.ixnebex.PrnSearchListener;
import pe.ixnebex.PrnStopRefreshObserver;
import pe.ixnebex.CalsaTiaPrnCheckListener;
import pe.ixnebex.CalsaTiaPrnFilterListener;
import pe.ixnebex.CalsaTiaPrnFocusListener;
import pe.ixnebex.CalsaTiaPrnPredicate;
import pe.ixnebex.CalsaTiaPrnRefreshCondition;
import pe.solrovan.CategoryFiltersBindingBase;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.synevia.Details;
import pe.synevia.ServiceTask;
import pe.synevia.TaskSchedule;
import pe.fenbemex.TaskRepository;
import filters.tasks.InstructionInfo;
import filters.tasks.TaskGroup;
import pe.calsato.TaskGroupViewModel;
import pe.jalranix.TodoSectionAdapter;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

public class CalsaTiaPrnFragment extends CEBaseFragment implements RecyclerAdapter.GroupExpandListener, RecyclerAdapter.OnItemClickListener {
    public static final int requestCode = 0;

    public CalsaTiaViewModel viewModel;
    public OrderTaskViewModel taskViewModel;
    public TodoSectionAdapter adapter;
    public CategoryFiltersBindingBase binding;

    public String pendingQuery;

    public MenuItem editMenuItem;
    public MenuItem searchMenuItem;

    /**
     * Set from the service task detail response and then used to request documentations or to
     * start documentation.
     */
    public ServiceTask selectedServiceTask;
    /**
     * Set when a medication task is tapped; observeTasks and openMedPassScreen both need it
     * non-null.
     */
    public Task2 selectedItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never called, and the search and edit items are
        // never set up.
        setHasOptionsMenu(true);
        getOwner().setActive(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.showLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity scope shares search and list state with the other fragments of the
        // activity, while OrderTaskViewModel belongs to this fragment alone.
        this.viewModel = new ViewModelProvider(this.activity).get(CalsaTiaViewModel.class);
        this.taskViewModel = new ViewModelProvider(this).get(OrderTaskViewModel.class);
        this.viewModel.filteredLive.observe(getViewLifecycleOwner(), new PrnListUpdateObserver(this));
        // Stops the timer started in onCreateView, which runs earlier in the fragment lifecycle.
        AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.residentPRNList);
        this.viewModel.refreshEventLive.observe(getViewLifecycleOwner(), new PrnStopRefreshObserver(this));
        this.viewModel.progressLive.observe(getViewLifecycleOwner(), new CalsaTiaPrnCheckListener(this));
        this.viewModel.errorEventLive.observe(getViewLifecycleOwner(), new PrnHideObserver(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        this.searchMenuItem = searchItem;
        searchItem.setVisible(true);
        // hasSearch is saved in onDestroyView, so a recreated menu reopens the search box when a
        // query was active.
        if (this.viewModel.hasSearch) {
            this.searchMenuItem.expandActionView();
        }
        SearchView searchView = (SearchView) this.searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.resident_profile_search_task_hint));
        ViewUtils2.styleSearchText((TextView) searchView.findViewById(R.id.search_src_text));
        if (ViewUtils2.hasText(this.viewModel.searchQuery)) {
            // Passing false restores the text without submitting the query again.
            searchView.setQuery(this.viewModel.searchQuery, false);
        }
        searchView.setOnQueryTextListener(new PrnSearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new CalsaTiaPrnFocusListener(this));
        this.editMenuItem = menu.findItem(R.id.action_edit);
        // While search is expanded the edit and scan items are hidden and flagLive is set to TRUE;
        // collapsing reverses both. Returning true lets the expand or collapse go ahead.
        this.searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                CalsaTiaPrnFragment.this.viewModel.flagLive.setValue(Boolean.TRUE);
                CalsaTiaPrnFragment.this.editMenuItem.setVisible(false);
                menu.findItem(R.id.action_scan).setVisible(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                CalsaTiaPrnFragment.this.viewModel.flagLive.setValue(Boolean.FALSE);
                CalsaTiaPrnFragment.this.editMenuItem.setVisible(true);
                menu.findItem(R.id.action_scan).setVisible(true);
                return true;
            }
        });
        ViewUtils2.setClickListener((ImageView) this.searchMenuItem.getActionView().findViewById(R.id.search_close_btn), new PrnSearchClearListener(this));
    }

    @Override
    @SuppressLint("FragmentLiveDataObserve")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.residentPRNList);
        // The view is inflated only once per fragment instance; later calls return the same root,
        // so the fragment-lifecycle observers and listeners below are not added twice. Observing
        // with the fragment rather than the view owner is the reason for the lint suppression.
        if (this.binding == null) {
            this.binding = (CategoryFiltersBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_resident_profile_prn, container, false);
            setLoadingState(1);
            ResidentManager.INSTANCE.profileHolder.observe(this, new PrnEmptyStateObserver(this));
            this.binding.categoryFilters.getPatchLiveData().observe(this, new PrnPatchObserver(this));
            this.binding.categoryFilters.setOnFilterChangedListener(new CalsaTiaPrnFilterListener(this));
            this.binding.kardexList.setIndexEnabled(false);
            this.adapter = new TodoSectionAdapter(getContext(), TaskGroup.GroupType.RESIDENTS);
            PinnedHeaderRecycleView headerList = this.binding.kardexList.getPinnedHeaderRecyclerView();
            headerList.setAdapter(this.adapter);
            headerList.setLayoutManager(new LinearLayoutManager(this.activity));
            // The pinned header reuses the adapter's own header layout, so it matches the section
            // headers.
            headerList.setPinnedHeaderView(this.adapter.inflater.inflate(this.adapter.headerLayoutId, headerList, false));
            this.adapter.sectionListener = this;
            this.adapter.itemClickListener = this;
            this.adapter.expandable = true;
            this.binding.kardexList.setEmptyIcon(R.drawable.ic_empty_box);
            this.binding.refreshLayout.setOnRefreshListener(new PrnRefreshListener(this));
            this.binding.refreshLayout.setScrollUpHandler(new CalsaTiaPrnRefreshCondition(this));
        }
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MenuItem searchItem = this.searchMenuItem;
        if (searchItem != null) {
            // Search is reopened later only if it was expanded and held text when the view was
            // destroyed.
            this.viewModel.hasSearch = searchItem.isActionViewExpanded() && ViewUtils2.hasText(this.viewModel.searchQuery);
        }
    }

    @Override
    public void onItemClick(View view, int index) {
        // The clicked view's tag must be a TaskGroupViewModel; a primary task that is neither a
        // service task nor a medication task is ignored.
        TaskGroupViewModel taskModel = (TaskGroupViewModel) view.getTag();
        if (taskModel.getPrimaryTask().isServiceTask()) {
            this.activity.showLoading();
            AppDynamicsTracker.startTimer2(AppDynamicsTracker.TimedEvent.serviceTaskDetails);
            new TaskRepository.TaskDetailCall(taskModel.getPrimaryTask().getTaskId()).withContext(getOwner().activeId).execute();
        } else if (taskModel.getPrimaryTask().isMedicationTask()) {
            this.selectedItem = (Task2) taskModel.getPrimaryTask();
            // The resident may be null; it is wrapped in an Optional for the details.
            this.selectedItem.setDetails(new Details(Optional.ofNullable(this.viewModel.resident)));
            observeTasks();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceTaskDetail(TaskRepository.TaskDetailCall.TaskDetailResponse response) {
        if (response.isFor(getOwner().activeId)) {
            // Hides the loading shown when the task was tapped.
            this.activity.hideLoading();
            if (response.isSuccess()) {
                this.selectedServiceTask = response.getDetail();
                this.selectedServiceTask.setDetails(new Details(Optional.ofNullable(this.viewModel.resident)));
                // A documented task fetches its documentations with the current filter state; the
                // reply arrives in onEventGetServiceDocumentations.
                if (this.selectedServiceTask.getDocumented()) {
                    this.activity.showLoading();
                    ServiceTask task = this.selectedServiceTask;
                    this.activity.showLoading();
                    new ServiceDocumentationRequests.ServiceDocumentationsRequest(task, ResidentManager.INSTANCE.filterState, true).withContext(getOwner().activeId).execute();
                } else {
                    InstructionInfo task = this.selectedServiceTask;
                    EditMode editMode = task.getEditMode();
                    // The result returns through onActivityResult under MED_PASS_REQUEST.
                    startActivityForResult(ServiceDocumentationFragment.newIntent(getActivity(), task, null, editMode, PageType.ResidentPRN),
                            GeneratedIds.MED_PASS_REQUEST.intValue());
                }
            } else {
                handleStatus(response);
            }
            // The detail timer is stopped for every matching response, whether it succeeded or
            // failed.
            AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.serviceTaskDetails);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceDocumentations(ServiceDocumentationRequests.ServiceDocumentationsRequest.ServiceDocumentationsResponse response) {
        if (response.isFor(getOwner().activeId)) {
            this.activity.hideLoading();
            if (response.isSuccess()) {
                // Documentations are kept only if they pass CalsaTiaPrnPredicate and then
                // PrnNameMatchPredicate.
                Iterator it = new SortedIterator<>(new FilterIterator<>(new FilterIterator<>(Stream.of(response.data).iterator(), CalsaTiaPrnPredicate.INSTANCE), new PrnNameMatchPredicate(this)), EnteredDateComparator.ENTERED_DATE_ORDER);
                // First documentation passing both filters, in entered-date order
                Optional first = it.hasNext() ? new Optional<>(it.next()) : Optional.EMPTY;
                // When no documentation passes the filters, a successful response is still passed
                // to handleStatus.
                if (first.value != null) {
                    new PrnDocumentConsumer(this).accept(first.value);
                } else {
                    handleStatus(response);
                }
                return;
            }
            handleStatus(response);
        }
    }

    public final void observeTasks() {
        this.activity.showLoading();
        // Shows loading, then observes the single-task load for the selected medication task,
        // bound to the view lifecycle.
        this.taskViewModel.loadSingleTask(getViewLifecycleOwner(), (pe.bribeno.Task) this.selectedItem).observe(getViewLifecycleOwner(), new PrnListObserver(this));
    }

    @Override
    public void onGroupExpandChanged(int position, boolean expanded, boolean parentAdapter) {
        (expanded ? AnalyticsEvent.SelectExpandToDoStatusResident : AnalyticsEvent.SelectCollapseToDoStatusResident).track();
        // Only a collapsed section in the parent adapter is scrolled so that its header sits at
        // offset 0.
        if (!expanded && parentAdapter) {
            this.binding.kardexList.getPinnedHeaderRecyclerView().setScrollPosition(position, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode2, int resultCode, Intent data) {
        // Only the med pass request returning result code 17 reloads the selected task; every
        // other result goes to the superclass.
        if (requestCode2 == GeneratedIds.MED_PASS_REQUEST.intValue() && resultCode == 17) {
            observeTasks();
        } else {
            super.onActivityResult(requestCode2, resultCode, data);
        }
    }

    public final void setLoadingState(int state) {
        // Passes the state value to ViewUtils2 together with the sectioned list and its loading
        // view.
        ViewUtils2.showLoadingState(state, this.binding.kardexList, this.binding.loadingEmptyView, null);
    }

    public final void openMedPassScreen(List<MedicationTask> scheduled, List<MedicationTask> unscheduled) {
        // A PRN task with more than one scheduled entry goes to PrnIntermediateFragment; any other
        // case goes straight to MedPassFragment. Example: PRN with one scheduled entry goes to med
        // pass, and a non-PRN task with three entries also goes to med pass.
        if (this.selectedItem.getSchedule().getType() == TaskSchedule.ScheduleType.PRN && scheduled.size() > 1) {
            Intent intent = new Intent(getActivity(), CEContainerActivity.class);
            Bundle args = StringUtils.putFragmentClass(intent, "extra_fragment_class", PrnIntermediateFragment.class);
            args.putSerializable(StringIds.EXTRA_ORDER, this.selectedItem);
            StringUtils.putList(scheduled, args, StringIds.EXTRA_TASKS);
            // The intermediate screen receives only the scheduled list and the order, with the
            // floating action button hidden.
            args.putBoolean(StringIds.EXTRA_HIDE_FAB, true);
            FragmentArgs.putArgsInIntent(intent, args);
            startActivityForResult(intent, GeneratedIds.MED_PASS_REQUEST.intValue());
        } else {
            Intent intent = new Intent(getActivity(), CEContainerActivity.class);
            Bundle args = StringUtils.putFragmentClass(intent, "extra_fragment_class", MedPassFragment.class);
            args.putSerializable(StringIds.EXTRA_TASK, this.selectedItem);
            StringUtils.putList(scheduled, args, StringIds.EXTRA_ORDERS);
            StringUtils.putList(unscheduled, args, StringIds.EXTRA_SECONDARY_ORDERS);
            List failedTypes = this.taskViewModel.failedTypes;
            // failedTypes must be non-null; it is copied into an ArrayList so that a Serializable
            // list is stored.
            args.putSerializable(StringIds.EXTRA_FAILED_TYPES, new ArrayList<>(failedTypes));
            FragmentArgs.putArgsInIntent(intent, args);
            // Both branches use MED_PASS_REQUEST, so either screen's result reaches
            // onActivityResult.
            startActivityForResult(intent, GeneratedIds.MED_PASS_REQUEST.intValue());
        }
    }
}
