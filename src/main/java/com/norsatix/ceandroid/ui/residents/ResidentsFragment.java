/*
 * Hosts the resident list screen: a toolbar with search and an optional scan action, and a
 * two-page pager (by location, by name) whose pages share this fragment's AlertQuery view model.
 * On every start refreshResidents clears the collected tasks and sends a service-task request,
 * plus an order-task request when admin records exist. EventBus handlers accept only responses
 * tagged with the owner's activeId and add their results to the view model and to an
 * activity-scoped PageRepository. A patient-detail response chooses the next screen from the query
 * mode, onActivityResult reacts to those screens, and a changed tab is saved as a preference on
 * pause.
 */
package com.norsatix.ceandroid.ui.residents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;
import com.norsatix.ceandroid.ui.alerts.ResidentCustomAlertFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.resident.UnscheduledTaskFragment;
import com.norsatix.ceandroid.ui.uicomponent.adapter.PluggableFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import filters.model.Alert;
import pe.garlavio.FragmentArgs;
import pe.valsarex.AssignmentState;
import app.databinding.TabsBinding;
import pe.dalrara.ClinicalApi;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.jalranix.TimedSyncTracker;
import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.Subscribe;
import pe.evvelor.PageRepository;
import pe.pelmefen.AlertQuery;
import com.annimon.stream.function.Function;
import com.annimon.stream.iterator.LazyIterator;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.annimon.stream.operator.ObjFilter;
import com.annimon.stream.operator.ObjMap;
import com.annimon.stream.operator.ObjSorted;
import pe.prirevex.OrderQueries;
import filters.medication.NotCancelledFilter;
import pe.model.OrderTask;
import pe.fennonix.OrgApiModels;
import pe.synevia.Details;
import pe.synevia.TaskStatus;
import pe.selritix.Resident;
import filters.residents.BackClickListener;
import filters.residents.ListRefreshRunnable;
import filters.residents.MenuOptionsItemListener;
import filters.residents.PageChangeListener;
import filters.residents.RefreshListener;
import filters.residents.ResidentSelectConsumer;
import filters.residents.ResidentsListConsumer;
import filters.residents.ResidentsLoadTask;
import filters.residents.ResidentsOptionsClickListener;
import filters.residents.ResidentsTitleConsumer;
import filters.residents.SearchFocusListener;
import filters.residents.SearchMatchPredicate;
import filters.residents.SearchQueryConsumer;
import filters.residents.SearchQueryListener;
import filters.residents.SortParamList;
import filters.residents.ToolbarBackListener;
import filters.api2.RetrievalController;
import pe.ixletra.ScanViewModel;
import pe.ixletra.ScanViewModelFactory;
import pe.selection.SelectionController;
import pe.torvoza.ResidentManager;
import com.annimon.stream.Stream;
import pe.fenbemex.TaskRepository;
import filters.helpers.StringUtils;
import pe.view.ViewUtils2;

public class ResidentsFragment extends CEBaseFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Lives on the fragment but is observed with the view lifecycle owner, so values are delivered
     * only while a view exists.
     */
    public MutableLiveData<List<Details>> residentsLiveData = new MutableLiveData<>();

    /**
     * Used in onEventPatientDetail to order the resident ids handed to the detail screen.
     */
    public Comparator<Details> residentComparator;

    /**
     * Kept on the fragment so the two pages are built once and reused when the view is recreated.
     */
    public PluggableFragmentPagerAdapter pagerAdapter6;

    public PageRepository patientViewModel;

    /**
     * Scoped to this fragment in onCreateView; both pager pages obtain this same instance through
     * getParentFragment().
     */
    public AlertQuery viewModel;
    public MenuItem searchMenuItem;
    public SelectionController<Details> residentsAdapter;

    public TabsBinding binding;

    /**
     * Set only by a successful patient-detail response and read when launching the follow-up
     * screens.
     */
    public Resident selectedPatient;
    public ScanViewModel residentViewModel;

    /**
     * Handed to ScanViewModelFactory in onCreateView as the validator for resident scans.
     */
    public final ScanViewModel.ScanValidator sourceListener = new SearchMatchPredicate(this);
    /**
     * Created with the fragment, so the same observer instance is registered on sortRequests each
     * time a view is created.
     */
    public Observer<AlertQuery.SortRequest> filterObserver = new ResidentSelectConsumer(this);
    /**
     * Copied from ResidentManager's sort mode in onCreateView; onPause compares the two to decide
     * whether to save a preference.
     */
    public ResidentManager.SortMode selectedTab;

    public ResidentsFragment() {
    }

    @Override
    public String getScreenName() {
        return "Resident List";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);
        // Without this the framework does not call onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_scan, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        // archived records whether search was expanded when the last view was destroyed, so a new
        // menu reopens it. This reads viewModel, so it relies on onCreateView having assigned it.
        if (viewModel.archived) {
            searchMenuItem.expandActionView();
        }
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.residents_search_hint, ResidentManager.INSTANCE.getProfile().getResidentLabel()));
        ViewUtils2.styleSearchText((TextView) searchView.findViewById(R.id.search_src_text));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
        // The scan action appears only when the visit settings enable scanning; in that case it
        // hides while the search field expands and returns when the field collapses.
        if (ResidentManager.INSTANCE.filterState.visit.getSettings().isScanEnabled()) {
            menu.findItem(R.id.action_scan).setVisible(true);
            menu.findItem(R.id.action_scan).setOnMenuItemClickListener(new MenuOptionsItemListener(this));
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() { // Define the listener
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Called when the action view collapses
                    menu.findItem(R.id.action_scan).setVisible(true);
                    return true; // Return true to collapse action view
                }
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // onMenuItemActionExpand - when the action view expands
                    menu.findItem(R.id.action_scan).setVisible(false);
                    return true; // Return true to expand action view
                }
            });
        } else {
            menu.findItem(R.id.action_scan).setVisible(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_residents, container, false);
        // Scoped to this fragment rather than the activity, which is what the pages'
        // getParentFragment() lookup depends on.
        this.viewModel = new ViewModelProvider(this).get(AlertQuery.class);
        // Activity-scoped, so its pages map outlives this fragment's view and is the same instance
        // the child pages request.
        this.patientViewModel = new ViewModelProvider(activity).get(PageRepository.class);
        ScanViewModelFactory factory = new ScanViewModelFactory(ScanViewModel.ScanType.RESIDENT, sourceListener);
        this.residentViewModel = new ViewModelProvider(this, factory).get(ScanViewModel.class);
        this.residentsLiveData.observe(getViewLifecycleOwner(), new ResidentsListConsumer(this));
        Bundle bundle = this.getArguments();
        // The mode arrives as a constant name; valueOf throws IllegalArgumentException when the
        // name matches no QueryMode constant.
        if (bundle != null && bundle.containsKey(StringIds.EXTRA_QUERY_MODE)) {
            viewModel.mode = AlertQuery.QueryMode.valueOf((String) bundle.getSerializable(StringIds.EXTRA_QUERY_MODE));
        }
        // Scanned alerts are read only in scan-result mode, so this must follow the mode
        // assignment above.
        if (viewModel.isScanResult() && bundle != null && bundle.containsKey(StringIds.SCANNED_ALERTS)) {
            viewModel.alerts = (List) bundle.getSerializable(StringIds.SCANNED_ALERTS);
        }
        PccToolbar toolbar = binding.toolbar;
        // Scan results get a clear icon with ToolbarBackListener, default mode gets no navigation
        // icon, and any other mode gets a back arrow only when shown as a popup, with
        // BackClickListener.
        if (viewModel.isScanResult()) {
            toolbar.setupWithActivity((AppCompatActivity) getActivity(), false, null, true, R.drawable.ic_clear);
            toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
        } else if (viewModel.mode == AlertQuery.QueryMode.DEFAULT) {
            toolbar.setupWithActivity(activity, false, null, false, null);
        } else {
            toolbar.setupWithActivity((AppCompatActivity) getActivity(), false, null, true,  isPopup ? R.drawable.ic_arrow_back : null);
            toolbar.setNavigationOnClickListener(new BackClickListener(this));
        }
        // Page order is location first, then name; setCurrentItem below picks the page from the
        // stored sort mode's position.
        if (pagerAdapter6 == null) {
            this.pagerAdapter6 = new PluggableFragmentPagerAdapter(getChildFragmentManager());
            pagerAdapter6.fragments.add(new ByLocationFragment());
            pagerAdapter6.pageTitles.add(ResidentManager.SortMode.LOCATION.toString());
            pagerAdapter6.fragments.add(new ByNameFragment());
            pagerAdapter6.pageTitles.add(ResidentManager.SortMode.NAME.toString());
        }
        ResidentManager.INSTANCE.profileHolder.observe(getViewLifecycleOwner(), new ResidentsTitleConsumer(this));
        binding.patientsPager.setAdapter(pagerAdapter6);
        binding.patientsPager.addOnPageChangeListener(new PageChangeListener(this));
        selectedTab = ResidentManager.INSTANCE.sortMode;
        binding.patientsPager.setCurrentItem(selectedTab.getPosition());
        this.binding.residentsTabs.setupWithViewPager(binding.patientsPager);
        binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // The barcode scanner button is shown only for scan results.
        if (viewModel.isScanResult()) {
            binding.barcodeScannerButton.setVisibility(View.VISIBLE);
            ViewUtils2.setClickListener(binding.barcodeScannerButton, new ResidentsOptionsClickListener(this));
        }
        // Sort requests posted by either page arrive here through filterObserver.
        viewModel.sortRequests.observe(getViewLifecycleOwner(), this.filterObserver);
        this.residentViewModel.scanResult.observe(getViewLifecycleOwner(), new SearchQueryConsumer(this));
        return binding.getRoot();
    }

    /**
     * With clear set, the limit is reset and pull-to-refresh and its spinner are turned off before
     * any request is sent.
     */
    public final void refreshResidents(boolean clear) {
        int latch = 1;
        if (clear) {
            viewModel.limit = 1;
            binding.swipeRefreshLayout.setAllowPullToRefresh(false);
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        final AssignmentState filterId = ResidentManager.INSTANCE.filterState;
        // The latch count matches the number of requests sent below: 2 when the filter state is
        // ready and has admin records (task list and order tasks), 1 when it is ready without them
        // (task list only), and 0 when it is not ready (no request). Each response handler then
        // calls onStatusUpdate.
        if (filterId.isReady()) {
            latch = filterId.assignment.hasAdminRecords() ? 2 : 1;
        } else {
            latch = 0;
        }
        createLatch(latch);
        // Cleared before any request goes out, so the service and order responses add to an empty
        // list instead of to tasks from an earlier refresh.
        viewModel.tasks.clear();
        if (ResidentManager.INSTANCE.filterState.isReady()) {
            RetrievalController controller = RetrievalController.getOrRegister(new TimedSyncTracker());
            TaskRepository.TaskListCall.TaskListParamsBuilder builder = new TaskRepository.TaskListCall.TaskListParamsBuilder();
            builder.fromSource(ResidentManager.INSTANCE.filterState);
            builder.addFilter(TaskRepository.TaskListCall.TaskListFilter.patients);
            TaskRepository.TaskListCall request = new TaskRepository.TaskListCall(builder.params);
            // Tagging with the owner's activeId lets the response handlers skip responses that
            // were sent for other owners.
            request.withContext(getOwner().activeId);
            controller.refresh(request);
        }
        final AssignmentState currentState = ResidentManager.INSTANCE.filterState;
        if (currentState.isReady() && currentState.assignment.hasAdminRecords()) {
            OrderQueries.OrderQueryBuilder queryBuilder = new OrderQueries.OrderQueryBuilder();
            queryBuilder.applyMedicationDefaults(currentState);
            queryBuilder.addOption(OrderQueries.OrderTasksRequest.TaskOption.patients);
            new OrderQueries.OrderTasksRequest(queryBuilder.params).withContext(getOwner().activeId).execute();
        }
        // Posted only after the requests have been issued; ResidentsLoadTask runs on the worker
        // with this fragment.
        postToWorker(new ResidentsLoadTask(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves whether search is expanded so onCreateOptionsMenu can reopen it for the next view;
        // viewModel survives view destruction because it is scoped to the fragment.
        if (searchMenuItem != null) {
            viewModel.archived = searchMenuItem.isActionViewExpanded();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from any child screen reloads the tasks with clear
        // set.
        refreshResidents(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the detail screen started in onEventPatientDetail. The returned status is
        // written into that resident's page, alert statuses are updated, and the recomputed
        // matches go to resultLists, which both pages observe.
        if (requestCode == GeneratedIds.generatedId32.intValue() && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Integer facId = data.getExtras().getInt(StringIds.KEY_PATIENT_ID);
                TaskStatus status = (TaskStatus) data.getExtras().getSerializable(StringIds.KEY_TASK_STATUS);
                Map pages = patientViewModel.pages;
                ((Details) pages.get(facId)).setStatus(status);
                viewModel.updateAlertStatus(pages);
                ArrayList list = new ArrayList<>(viewModel.findMatchingAlerts(pages));
                viewModel.resultLists.setValue(list);
            }
        } else if (requestCode == GeneratedIds.generatedId33.intValue() && resultCode == Activity.RESULT_OK) {
            Context context = getContext();
            String string = getString(R.string.unscheduled_documented_successfully);
            Toast.makeText(context, string, Toast.LENGTH_LONG).show();
            activity.onBackPressed();
        } else if ((requestCode == GeneratedIds.generatedId34.intValue() || requestCode == GeneratedIds.generatedId30.intValue()) && resultCode == Activity.RESULT_OK) {
            activity.onBackPressed();
        }
    }


    /**
     * Delivered on the main thread. Only the tagged check and data updates happen here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetOrderTasks(OrderQueries.OrderTasksRequest.OrderTasksResponse event) {
        // Responses tagged for another owner are ignored.
        if (!event.isFor(getOwner().activeId)) return;
        if (event.isSuccess()) {
            Stream stream = Stream.of(event.tasks);
            int defaultType = OrderTask.Defaults.VALUE;
            // Cancelled order tasks are dropped before the rest are added, and their residents are
            // registered as ORDER_TASK pages.
            ObjFilter filtered = new ObjFilter<>(stream.iterator(), NotCancelledFilter.INSTANCE);
            ArrayList list = new ArrayList<>();
            while (filtered.hasNext()) {
                list.add(filtered.next());
            }
            viewModel.tasks.addAll(list);
            patientViewModel.addPages(event.patients, PageRepository.TaskType.ORDER_TASK);
        } else {
            // On failure the limit is changed and handleStatus deals with the response;
            // onStatusUpdate runs for success and failure alike.
            viewModel.limit = 4;
            handleStatus(event);
        }
        onStatusUpdate(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetServiceTasks(TaskRepository.TaskListCall.TaskListResponse event) {
        if (!event.isFor(getOwner().activeId)) return;
        if (event.isSuccess()) {
            // Service tasks are added unfiltered, unlike order tasks, and their residents are
            // registered as SERVICE_TASK pages.
            viewModel.tasks.addAll(event.tasks);
            patientViewModel.addPages(event.patients, PageRepository.TaskType.SERVICE_TASK);
        } else {
            viewModel.limit = 4;
            handleStatus(event);
        }
        onStatusUpdate(event);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventPatientDetail(ClinicalApi.PatientRequest.PatientResponse event) {
        if (!event.isFor(getOwner().activeId)) return;
        // Hiding the loading is posted to the main thread because this handler runs asynchronously.
        ViewUtils2.runOnMainThread(new ListRefreshRunnable(this));
        if (event.isSuccess()) {
            selectedPatient = event.getPatient();
        }
        // Ordinals of AlertQuery.QueryMode; DEFAULT is 0
        switch (this.viewModel.mode.ordinal()) {
            // Cases 0 and 4 open the detail screen with the selected resident and the ids of all
            // matching alerts, ordered by residentComparator and then mapped to ids; its result
            // returns under generatedId32.
            case 0:
            case 4:
                Intent intent = new Intent(getActivity(), CEContainerActivity.class);
                intent.putExtra("extra_fragment_class", CalsaTiaFragment.class);
                List matches = this.viewModel.findMatchingAlerts(this.patientViewModel.pages);
                ObjSorted sorted = new ObjSorted<>(new LazyIterator<>(matches), residentComparator);
                Function<Details, Integer> idFunction = Details::getId;
                ObjMap mapped = new ObjMap<>(sorted, idFunction);
                ArrayList patientIds = new ArrayList<>();
                while (mapped.hasNext()) {
                    patientIds.add(mapped.next());
                }
                Bundle extras = new Bundle();
                extras.putSerializable(StringIds.KEY_RESIDENT, selectedPatient);
                extras.putSerializable(StringIds.KEY_RESIDENT_IDS, new ArrayList<>(patientIds));
                // A scan-result mode is handed on as DEFAULT, while any other mode keeps its own
                // name, so the detail screen never receives SCAN_RESULT.
                AlertQuery.QueryMode mode = viewModel.mode != AlertQuery.QueryMode.SCAN_RESULT ? viewModel.mode : AlertQuery.QueryMode.DEFAULT;
                extras.putString(StringIds.KEY_QUERY_MODE, mode.name());
                FragmentArgs.putArgsInIntent(intent, extras);
                startActivityForResult(intent, GeneratedIds.generatedId32.intValue());
                break;
            // Opens the unscheduled task screen for the selected resident; its result returns
            // under generatedId33.
            case 1:
                Resident patient = selectedPatient;
                Intent start = new Intent(activity, CEContainerActivity.class);
                Bundle args = StringUtils.createArgs(start, "extra_fragment_class", UnscheduledTaskFragment.class);
                args.putSerializable(StringIds.RESIDENT, patient);
                FragmentArgs.putArgsInIntent(start, args);
                startActivityForResult(start, GeneratedIds.generatedId33.intValue());
                break;
            // Requests clinical communication templates keyed by the resident's getFacId() value;
            // the loading indicator stays up until the templates response hides it.
            case 2:
                Resident patient1 = selectedPatient;
                // UI work is posted to the main thread because this handler runs on an async
                // thread.
                ViewUtils2.runOnMainThread(() -> activity.showLoading());
                new OrgApiModels.CommunicationTemplatesRequest(
                        patient1.getFacId(), null, new ArrayList<>(Arrays.asList(Alert.AlertModule.CLINICAL)), true).withContext(getOwner().activeId).execute();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetCommunicationAlertTemplates(OrgApiModels.CommunicationTemplatesRequest.CommunicationTemplatesResponse event) {
        if (!event.isFor(getOwner().activeId)) return;
        // Loading is hidden on success and failure alike; a failed response does nothing else.
        ViewUtils2.runOnMainThread(() -> activity.hideLoading());
        if (event.isSuccess()) {
            ArrayList alertsList = new ArrayList<>(event.items);
            // With no templates the custom alert screen opens, otherwise the listing screen
            // receives them; in onActivityResult both results just close this screen.
            if (alertsList.isEmpty()) {
                Resident patient = selectedPatient;
                startActivityForResult(ResidentCustomAlertFragment.createIntent(getActivity(), patient), GeneratedIds.generatedId30.intValue());
            } else {
                Resident patient = selectedPatient;
                Intent intent = new Intent(activity, CEContainerActivity.class);
                Bundle args = StringUtils.createArgs(intent, "extra_fragment_class", ResidentAlertsListingFragment.class);
                args.putSerializable(StringIds.ALERTS_ARG, alertsList);
                args.putSerializable(StringIds.RESIDENT_ARG, patient);
                FragmentArgs.putArgsInIntent(intent, args);
                startActivityForResult(intent, GeneratedIds.generatedId34.intValue());
            }
        }
    }
    @Override
    public void onPause() {
        // Only a changed tab is saved: the singleton's sort mode is updated and a USER preference
        // update built from SortParamList is sent, tagged with the owner's activeId.
        if (selectedTab != ResidentManager.INSTANCE.sortMode) {
            ResidentManager.INSTANCE.sortMode = selectedTab;
            new OrgApiModels.AppPreferencesUpdateRequest("USER", new SortParamList(this)).withContext(getOwner().activeId).execute();
        }
        super.onPause();
    }
}
