/*
 * Shows one resident's profile as four tabbed pages (info, updates, to-do, PRN) under a header
 * toolbar, and collects that resident's service tasks and, for an assignment with admin records,
 * its medication, supplement, laboratory and other order tasks. onCreate reads the arguments and
 * the shared assignment state into activity- and fragment-scoped view models. onCreateView builds
 * the pager once and binds the LiveData observers, and onStart triggers loadTasks. loadTasks
 * clears the task caches and sends requests tagged with the owner's activeId. Event-bus handlers
 * on background threads then fill those caches or record which order types failed, each reporting
 * to onStatusUpdate. switchResident resets the events model and repeats the load for another
 * patient, and isBackAllowed returns the patient id with the most urgent active task status.
 */
package com.norsatix.ceandroid.ui.resident;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;
import com.norsatix.ceandroid.ui.alerts.ResidentCustomAlertFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomTabViewPagerAdapter;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;

import pe.calsato.ActionViewModel;
import pe.pelmefen.AlertQuery;
import pe.valsarex.AssignmentState;
import pe.garsano.BarcodeScanUtils;
import pe.dalrara.ClinicalApi;
import pe.solrovan.GeneratedIds;
import pe.solrovan.PatientChartHeaderBinding;
import pe.solrovan.ProfileTabsBinding;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.Subscribe;
import pe.obvara.Event;
import app.updates.EventsViewModel;
import app.updates.EventsViewModelFactory;
import app.updates.UpdateData;
import pe.garlavio.FragmentArgs;
import filters.helpers.StringUtils;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import pe.f6.ExternalLinks;
import pe.torvoza.ResidentManager;
import pe.synevia.Details;
import pe.synevia.TaskSchedule;
import pe.synevia.TaskStatus;
import pe.prirevex.OrderQueries;
import pe.fennonix.OrgApiModels;
import pe.ixnebex.BackClickListener;
import pe.ixnebex.CalsaTiaMenuItemListener;
import pe.ixnebex.IdentityMapper;
import pe.ixnebex.ProfileDeferredRunnable;
import pe.ixnebex.ProfileLoadingObserver;
import pe.ixnebex.ProfileNameFilter;
import pe.ixnebex.ProfileTabBadgeObserver;
import pe.ixnebex.CalsaTiaAllowedPredicate;
import pe.ixnebex.CalsaTiaEventObserver;
import pe.ixnebex.CalsaTiaItemPredicate;
import pe.ixnebex.CalsaTiaItemSelectListener;
import pe.ixnebex.CalsaTiaMenuListener;
import pe.ixnebex.CalsaTiaNextClickListener;
import pe.ixnebex.CalsaTiaOffsetListener;
import pe.ixnebex.CalsaTiaPreviousClickListener;
import pe.ixnebex.CalsaTiaRefreshTask;
import pe.ixnebex.ActiveItemPredicate;
import pe.ixnebex.CalsaTiaPageListener;
import pe.ixnebex.TaskBadgeObserver;
import pe.calsatia.CalsaTiaViewModel;
import filters.api2.RetrievalController;
import pe.selritix.Resident;
import pe.ixletra.ScanViewModel;
import pe.ixletra.ScanViewModelFactory;
import pe.fenbemex.TaskRepository;
import pe.stream.Optional;
import com.annimon.stream.Stream;
import pe.jalranix.TimedSyncTracker;
import filters.tasks.ActiveTaskPredicate;
import filters.tasks.InstructionInfo;
import filters.tasks.RetryItemType;
import filters.tasks.TaskOrderComparator;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import pe.calnovan.AppUtils;
import pe.view.ViewUtils2;

public class CalsaTiaFragment extends CEBaseFragment
{
    /**
     * Starting value for the load flags passed to createLatch; it stays 0 when the assignment is
     * not ready, so no request is expected.
     */
    public static final int NONE = 0x0;

    /* Bindings */
    public PatientChartHeaderBinding toolbarBinding;
    public ProfileTabsBinding        binding;

    /* Adapters */
    public CustomTabViewPagerAdapter tabAdapter;

    /**
     * The three caches are CopyOnWriteArrayLists because the ASYNC event handlers append to them
     * on background threads while main-thread code such as getSortedTasks iterates them; loadTasks
     * empties all three before each round of requests.
     */
    public final List<MedicationTask> loadedTasks       = new CopyOnWriteArrayList<>();
    public final List<InstructionInfo>    serviceTasks      = new CopyOnWriteArrayList<>();
    /**
     * Gets one entry per failed response, so a round in which, say, the laboratory and service
     * requests fail holds LaboratoryOrders and ServiceTasks.
     */
    public final List<RetryItemType>   unavailableOrderTypes = new CopyOnWriteArrayList<>();

    /**
     * Kept so updateToolbar can detach the previous listener before adding a new one;
     * updateToolbar runs again on every switchResident, and without the removal the listeners
     * would pile up on the app bar.
     */
    private CalsaTiaOffsetListener offsetListener;

    /**
     * Read with Bundle.getInt, which yields 0 when the key is absent, so a missing argument opens
     * the first tab.
     */
    public Integer tabIndex;
    /**
     * Used as the key under which a fetched external link URL is stored in
     * ResidentManager.residentsById.
     */
    public int pendingIndex;
    public MenuItem editItem;
    public MenuItem searchItem;
    public MenuItem scanItem;

    /* Models */
    public CalsaTiaViewModel profileViewModel;

    /**
     * Held in a field so one observer instance is bound to eventsLiveData for each view.
     */
    public final Observer<List<Event>> taskListObserver = new TaskBadgeObserver(this);

    /**
     * Assignment state taken from ResidentManager when the fragment is created; loadTasks and
     * updateMenuItems read this snapshot, not the current filterState.
     */
    public AssignmentState resident;

    /**
     * Must exist before onCreate runs, because it is handed to the ScanViewModelFactory there; the
     * field initializer guarantees that order.
     */
    public final ScanViewModel.ScanValidator viewModelCallback = new ProfileNameFilter(this);

    public ActionViewModel viewModel;
    public EventsViewModel taskViewModel;
    public ScanViewModel cacheViewModel;

    // region LIFE CYCLE

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Needed for onCreateOptionsMenu to be called and the edit, search and scan items to
        // exist.
        setHasOptionsMenu(true);
        getOwner().setActive(true);

        resident = ResidentManager.INSTANCE.filterState;
        viewModel = new ViewModelProvider(this).get(ActionViewModel.class);

        // The scan model is scoped to this fragment, while the profile model below is scoped to
        // the activity, so the profile state outlives this fragment's view model store.
        cacheViewModel = new ViewModelProvider(this, new ScanViewModelFactory(ScanViewModel.ScanType.MEDICATION, viewModelCallback)).get(ScanViewModel.class);
        profileViewModel = new ViewModelProvider(activity).get(CalsaTiaViewModel.class);

        // This local shadows the resident field; below, this.resident is the AssignmentState and
        // the plain name is the Resident from the arguments.
        Resident resident = (Resident) getArguments().getSerializable(StringIds.KEY_RESIDENT);
        tabIndex = getArguments().getInt(StringIds.KEY_TAB_INDEX);
        profileViewModel.setResident(resident);

        // Take the edit permission from the assignment settings when they are present
        if (this.resident != null && this.resident.settings != null && this.resident.settings.getEditConfig() != null)
        {
            // editAllowed is overwritten only when the settings carry an edit config; otherwise it
            // keeps whatever value the activity-scoped model already holds.
            profileViewModel.editAllowed = Boolean.TRUE.equals(this.resident.settings.getEditConfig().getAllowed());
        }
        // Unscheduled tasks are documented where the facility tracks them (as the to-do list offers them).
        profileViewModel.unscheduledTaskAllowed = Boolean.TRUE.equals(ResidentManager.INSTANCE.isServiceUser());

        // ViewModelProvider uses the factory only when the activity has no EventsViewModel yet; an
        // existing one is returned unchanged, which is why switchResident resets its fields by
        // hand instead of building a new model.
        taskViewModel = new ViewModelProvider(activity, new EventsViewModelFactory(resident.getPatientId())).get(EventsViewModel.class);

        // Multi-resident navigation: the ids list is copied in and selectedIndex is the current
        // patient's position, for example ids [7, 12, 30] with patient 12 gives 1, and an id
        // absent from the list gives -1.
        if (getArguments().containsKey(StringIds.KEY_QUERY_MODE))
        {
            profileViewModel.residentVisit = AlertQuery.QueryMode.valueOf(getArguments().getString(StringIds.KEY_QUERY_MODE));

            List<Integer> ids = (List<Integer>) getArguments().getSerializable(StringIds.KEY_RESIDENT_IDS);
            profileViewModel.itemIds.clear();
            profileViewModel.itemIds.addAll(ids);
            profileViewModel.selectedIndex = profileViewModel.itemIds.indexOf(profileViewModel.resident.getPatientId());
        }

        // ADJUST_NOTHING keeps the soft keyboard from resizing or panning this layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        // The binding is inflated anew for every view creation, while the adapter below is reused.
        binding = (ProfileTabsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_resident_profile, container, false);

        // The adapter survives when only the view is destroyed, so the child fragments are added
        // once. Fragments and titles must be added in the same order; positions 0 to 3 are info,
        // updates, to-do and PRN, and updateMenuItems relies on positions 0 and 1 being the first
        // two.
        if (tabAdapter == null)
        {
            tabAdapter = new CustomTabViewPagerAdapter(getChildFragmentManager());

            CalsaTiaInfoFragment infoFragment = new CalsaTiaInfoFragment();
            tabAdapter.fragments.add(infoFragment);
            tabAdapter.titles.add(getString(R.string.resident_profile_tab_title_info));

            UpdateEventsFragment updateFragment = new UpdateEventsFragment();
            Bundle updateArgs = new Bundle();
            // The updates page receives the resident that is current when the adapter is built.
            updateArgs.putSerializable(StringIds.RESIDENT_ARG, profileViewModel.resident);
            FragmentArgs.putArgsInFragment(updateFragment, updateArgs);
            tabAdapter.fragments.add(updateFragment);
            tabAdapter.titles.add(getString(R.string.resident_profile_tab_title_update));

            CalsaTiaTodoFragment todoFragment = new CalsaTiaTodoFragment();
            tabAdapter.fragments.add(todoFragment);
            tabAdapter.titles.add(getString(R.string.resident_profile_tab_title_todo));

            CalsaTiaPrnFragment prnFragment = new CalsaTiaPrnFragment();
            tabAdapter.fragments.add(prnFragment);
            tabAdapter.titles.add(getString(R.string.resident_profile_tab_title_prn));
        }

        // Setup fragment adapter for tabs
        binding.patientsProfilePager.setAdapter(tabAdapter);
        // The tabs must be created from the pager before setupTabLayout applies the numbered badge
        // layout to them.
        binding.profileTabs.setupWithViewPager(binding.patientsProfilePager);
        tabAdapter.setupTabLayout(binding.profileTabs, R.layout.tab_view_numbered_badge);

        // A limit of 3 with four pages keeps every page alive, whichever tab is selected.
        binding.patientsProfilePager.setOffscreenPageLimit(3);
        binding.patientsProfilePager.setCurrentItem(tabIndex, true);
        binding.patientsProfilePager.setPageSelectedListener(new CalsaTiaPageListener(this));

        // 添加内容块
        toolbarBinding = (PatientChartHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.toolbar_header_resident, binding.appBar, true);

        setupResidentView(toolbarBinding.root, profileViewModel.resident, null);

        profileViewModel.flagLive.observe(getViewLifecycleOwner(), new ProfileLoadingObserver(this));
        // One badge setup call is made for each of the four tab positions, 0 to 3.
        tabAdapter.setTabBadge(binding.profileTabs, 0, 2);
        tabAdapter.setTabBadge(binding.profileTabs, 1, 3);
        tabAdapter.setTabBadge(binding.profileTabs, 2, 3);
        tabAdapter.setTabBadge(binding.profileTabs, 3, 2);

        // Must run after both bindings exist, since it touches the toolbar header and the app bar.
        updateToolbar();

        // These observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and bound again on the next onCreateView.
        profileViewModel.detailLive.observe(getViewLifecycleOwner(), new CalsaTiaEventObserver(this));
        profileViewModel.countLive.observe(getViewLifecycleOwner(), new ProfileTabBadgeObserver(this));
        taskViewModel.eventsLiveData.observe(getViewLifecycleOwner(), taskListObserver);
        cacheViewModel.scanResult.observe(getViewLifecycleOwner(), new CalsaTiaItemSelectListener(this));

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_action_search_scan, menu);
        // The item fields stay null until the menu is inflated; updateMenuItems checks each one
        // before use.
        editItem = menu.findItem(R.id.action_edit);
        searchItem = menu.findItem(R.id.action_search);
        scanItem = menu.findItem(R.id.action_scan);

        updateMenuItems();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Tasks are reloaded each time the fragment starts, so coming back from another screen
        // such as the barcode cart refreshes them.
        loadTasks();
    }

    /**
     * Requests the service tasks of the current resident and, for a future assignment,
     * its medication, supplement, laboratory and other order tasks
     *
     * The loading state is set before the requests are sent
     */
    public void loadTasks()
    {
        int loadFlags = NONE;

        // Pick the loading state from the current assignment
        if (resident.isReady())
        {
            if (resident.assignment.hasAdminRecords())
            {
                // Starting from NONE, the flags become 5 for an assignment with admin records (orders)
                // and 1 otherwise. They stay 0 when the assignment is not ready.
                loadFlags |= 5;
            }
            else
            {
                loadFlags |= 1;
            }
        }

        // Show the loading state
        createLatch(loadFlags);

        // Clear the cache in this fragment
        serviceTasks.clear();
        loadedTasks.clear();
        unavailableOrderTypes.clear();

        if (resident.isReady())
        {
            // getOrRegister returns the tracker registered with the retrieval controller, creating
            // it when none exists.
            TimedSyncTracker scheduler = (TimedSyncTracker) RetrievalController.getOrRegister(new TimedSyncTracker());
            TaskRepository.TaskListCall.TaskListParamsBuilder builder = new TaskRepository.TaskListCall.TaskListParamsBuilder();
            builder.fromSource(resident);
            builder.addFilter(TaskRepository.TaskListCall.TaskListFilter.patients);
            TaskRepository.TaskListCall call = new TaskRepository.TaskListCall(builder.params);
            // Tagging the call with the owner's activeId lets the handler below drop responses
            // meant for other screens through isFor.
            call.withContext(getOwner().activeId);
            scheduler.refresh(call);
        }
        // Order requests go out only for an assignment with admin records, while service tasks are requested
        // for any ready assignment.
        if (resident.isReady() && resident.assignment.hasAdminRecords())
        {
            OrderQueries.OrderQueryBuilder builder = new OrderQueries.OrderQueryBuilder();
            builder.applyMedicationDefaults(resident);
            // The patient id comes from the profile model's Resident, while the medication
            // defaults come from the assignment state.
            builder.applyIntegerValue(Optional.ofNullable(profileViewModel.resident.getPatientId()));
            builder.setScheduleTypes(Arrays.asList(new TaskSchedule.ScheduleType[]{TaskSchedule.ScheduleType.SCHEDULED, TaskSchedule.ScheduleType.TIME_RANGE,
                    TaskSchedule.ScheduleType.ONE_TIME, TaskSchedule.ScheduleType.QSHIFT, TaskSchedule.ScheduleType.PRN}));

            // All order requests share the same query parameters
            new OrderQueries.MedicationTasksRequest(builder.params).withContext(getOwner().activeId).execute();
            new OrderQueries.SupplementTasksRequest(builder.params).withContext(getOwner().activeId).execute();
            new OrderQueries.LaboratoryTasksRequest(builder.params).withContext(getOwner().activeId).execute();
            new OrderQueries.OtherOrderTasksRequest(builder.params).withContext(getOwner().activeId).execute();
        }
        // Queued after every request has been sent, so the deferred work runs once the current
        // round is under way.
        postToWorker(new ProfileDeferredRunnable(this));
    }

    public final void openResident(Integer patientId)
    {
        // Clears the progress value before a cached or fetched resident is shown.
        profileViewModel.progressLive.setValue(null);

        Resident resident = profileViewModel.residentsById.get(patientId);

        // A cached resident without a birth date is fetched again; the PatientResponse handler
        // below then refreshes the screen through CalsaTiaRefreshTask.
        if (resident != null && resident.getBirthDate() != null)
        {
            switchResident(profileViewModel.residentsById.get(patientId));
        }
        else
        {
            new ClinicalApi.PatientRequest(patientId, null).withContext(getOwner().activeId).execute();
        }
    }

    // endregion LIFE CYCLE

    // region HELPERS

    /**
     * Fetches the cached tasks that are eligible for scanning
     *
     * @return {@link List<MedicationTask>} of filtered tasks in scan order
     */
    public final List<MedicationTask> getSortedTasks()
    {
        // Drops nulls, keeps tasks with a medication order that pass the allowed predicate,
        // removes active ones by both checks, and sorts by scan order into a new list. The cast
        // assumes each MedicationTask is an InstructionInfo. With no loaded tasks the list is
        // empty, which hides the scan item.
        return Stream.of(loadedTasks).withoutNulls()
            .filter(MedicationTask::hasMedicationOrder)
            .filter(CalsaTiaAllowedPredicate.INSTANCE)
            .filterNot(t -> ((InstructionInfo) t).isActive())
            .filterNot(ActiveItemPredicate.INSTANCE)
            .sorted(InstructionInfo.Comparators.SCAN_ORDER)
            .toList();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void updateToolbar()
    {
        // The back arrow is shown only when the fragment runs as a popup; null leaves the
        // toolbar's default icon.
        Integer icon = isPopup ? R.drawable.ic_arrow_back : null;

        toolbarBinding.toolbar.setupWithActivity((AppCompatActivity) getActivity(), false, null, true, icon);
        toolbarBinding.toolbar.setNavigationOnClickListener(new BackClickListener(this));
        if (offsetListener != null) binding.appBar.removeOnOffsetChangedListener(offsetListener);
        offsetListener = new CalsaTiaOffsetListener(this);
        binding.appBar.addOnOffsetChangedListener(offsetListener);
        // The header binds the profile model's current resident, so calling this after setResident
        // updates the header.
        toolbarBinding.setPatient(profileViewModel.resident);

        if (hasMultipleResidents())
        {
            // The index is shown one-based, for example selectedIndex 1 of ids [7, 12, 30] reads
            // as 2 of 3.
            binding.nextResidentLayout.setResidentIndexStatusText(getString(R.string.resident_profile_index,
                    profileViewModel.selectedIndex + 1,
                    profileViewModel.itemIds.size()));
            binding.nextResidentLayout.showAnimated();
            binding.nextResidentLayout.setOnNextListener(new CalsaTiaNextClickListener(this));
            binding.nextResidentLayout.setOnPreviousListener(new CalsaTiaPreviousClickListener(this));
        }
    }

    @Override
    public boolean isBackAllowed()
    {
        // The result is set on each back attempt, before the method returns false.
        Intent intent = new Intent();

        intent.putExtra(StringIds.KEY_PATIENT_ID, profileViewModel.resident.getPatientId());

        // Report the most urgent status among the active tasks
        TaskStatus highestStatus = TaskStatus.UNKNOWN;
        // Only active tasks count, in TaskOrderComparator order, and the result starts at UNKNOWN,
        // which is what is sent when there are no active tasks.
        List<InstructionInfo> activeTasks = Stream.of(profileViewModel.items)
            .filter(ActiveTaskPredicate.INSTANCE)
            .sorted(TaskOrderComparator.INSTANCE)
            .toList();
        for (InstructionInfo task : activeTasks)
        {
            // OVERDUE ends the scan at once, since no later task can outrank it; if the third of
            // five active tasks is overdue, the last two are never checked.
            if (task.getStatus() == TaskStatus.OVERDUE)
            {
                highestStatus = TaskStatus.OVERDUE;
                break;
            }
            if (task.getStatus().isHigherThan(highestStatus))
            {
                highestStatus = task.getStatus();
            }
        }
        intent.putExtra(StringIds.KEY_TASK_STATUS, highestStatus);

        returnResult(Activity.RESULT_OK, intent);

        return false;
    }

    public final void switchResident(Resident resident)
    {
        // postValue delivers later on the main thread, after the setValue below has already
        // notified the detail observers synchronously; setValue also requires this method to run
        // on the main thread.
        profileViewModel.refreshEventLive.postValue(null);
        profileViewModel.setResident(resident);
        profileViewModel.detailLive.setValue(resident);

        // Reset the events model for the new resident
        EventsViewModel events = taskViewModel;
        Integer patientId = resident.getPatientId();
        // Every field of the shared events model is returned to its empty default first, so
        // nothing from the previous patient survives into the new query.
        events.lastRefreshMillis = 0L;
        events.userSession = null;
        events.allEvents.clear();
        events.clearItems();
        events.pendingItems.clear();
        events.visibleEvents.clear();
        events.eventsByType.clear();
        events.pagingState = new UpdateData();
        events.pageToken = null;
        events.loading.set(false);
        events.hasMorePages = false;
        events.searchText = "";
        events.filterTypes.clear();
        events.residentMode = false;
        events.patientId = null;
        // These lists are cleared in place, which empties what current observers hold without
        // notifying them; the itemsLiveData setValue(null) below does notify.
        if (events.eventsLiveData.getValue() != null)
        {
            events.eventsLiveData.getValue().clear();
        }
        if (events.itemsLiveData.getValue() != null)
        {
            events.itemsLiveData.getValue().clear();
        }
        events.patientId = patientId;
        // Resident mode is on only when the new resident has a patient id.
        events.residentMode = patientId != null;
        events.userSession = ResidentManager.INSTANCE.filterState;
        // The page token is reloaded only after patientId and userSession are set again; read
        // earlier, it would see them as null.
        events.pageToken = events.loadRecord().getToken();
        events.itemsLiveData.setValue(null);
        // Starts loading the first page of events for the new patient.
        events.loadNextPage();

        updateToolbar();

        // Reloads tasks for the new patient, since the order query takes its patient id from the
        // profile model.
        loadTasks();
    }

    public final void launchBarcodeCart(
        @NonNull List<String> barcodes,
        @NonNull List<MedicationTask> selectionListLegacy,
        @NonNull List<MedicationTask> scheduledTasks)
    {
        Intent intent = new Intent(getActivity(), CEContainerActivity.class);
        // The container activity hosts the class named under extra_fragment_class and passes it
        // the bundle built here.
        Bundle args = StringUtils.createBundle(intent, "extra_fragment_class", MedPassBarcodeCartFragment.class);

        StringUtils.putList(barcodes, args, StringIds.ARG_BARCODES);
        StringUtils.putList(selectionListLegacy, args, StringIds.ARG_SELECTED_TASKS);
        // The scheduled tasks are copied into an ArrayList so the bundle holds a Serializable list
        // separate from the caller's list.
        args.putSerializable(StringIds.ARG_ALL_TASKS, new ArrayList<>(scheduledTasks));

        FragmentArgs.putArgsInIntent(intent, args);
        // Only REQUEST_SCAN_TASK is handled in onActivityResult; other request codes reach only
        // the super call, and onStart reloads the tasks on return.
        startActivityForResult(intent, GeneratedIds.REQUEST_BARCODE_CART);
    }

    public final boolean hasMultipleResidents()
    {
        // Navigation is offered only in DEFAULT query mode with at least two ids; a single id or
        // any other mode hides the next and previous controls.
        return profileViewModel.residentVisit == AlertQuery.QueryMode.DEFAULT && profileViewModel.itemIds.size() > 1;
    }

    public final void updateMenuItems()
    {
        if (editItem != null)
        {
            // The edit item is hidden only when all four hold: restricted assignment, not a
            // service user, edit not allowed, and an empty resident list.
            if (ResidentManager.INSTANCE.filterState.isRestricted()
                && !ResidentManager.INSTANCE.isServiceUser()
                && !profileViewModel.editAllowed
                && ResidentManager.INSTANCE.residentList.size() < 1)
            {
                editItem.setVisible(false);
                editItem.setOnMenuItemClickListener(null);
            }
            else
            {
                editItem.setOnMenuItemClickListener(new CalsaTiaMenuItemListener(this));
            }
        }

        if (scanItem != null)
        {
            // Scan is shown only when scanning is enabled, the current page is the to-do or PRN
            // tab (index 2 or 3), and at least one task is eligible; getScanConfig is assumed
            // non-null whenever settings are present.
            if (resident.settings != null && resident.settings.getScanConfig().isEnabled()
                && binding.patientsProfilePager.getCurrentItem() != 0
                && binding.patientsProfilePager.getCurrentItem() != 1
                && !AppUtils.isNullOrEmpty(getSortedTasks()))
            {
                scanItem.setVisible(true);
                scanItem.setOnMenuItemClickListener(new CalsaTiaMenuListener(this));
            }
            else
            {
                scanItem.setVisible(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == GeneratedIds.REQUEST_SCAN_TASK)
            {
                if (data != null)
                {
                    MedicationTask task = (MedicationTask) data.getSerializableExtra(StringIds.EXTRA_TASK);
                    // The scanned task gets the profile's resident attached before it reaches the
                    // cart.
                    task.setDetails(new Details(Optional.ofNullable(profileViewModel.resident)));

                    String barcodeData = task.getBarcode().getValue();
                    // A null barcode value becomes an empty string before matches are extracted.
                    List<String> barcodes = BarcodeScanUtils.extractMatches(barcodeData == null ? "" : barcodeData);

                    // The scanned task is the single selection, and the cart also receives every
                    // task still eligible for scanning.
                    launchBarcodeCart(barcodes, Collections.singletonList(task), getSortedTasks());
                }
            }
        }
    }

    // endregion HELPERS

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenGetUserExternalLinkUrl(ExternalLinks.EstablishConnection.EstablishConnectionResponse event)
    {
        // Responses addressed to other owners are ignored; matching ones also dismiss the loading
        // indicator shown for the request.
        if (!event.isFor(getOwner().activeId)) return;

        activity.hideLoading();

        if (event.isSuccess())
        {
            String externalLinkUrl = event.url;

            // The URL is cached under pendingIndex before the browser intent is sent, so it is
            // stored even if no activity handles ACTION_VIEW.
            ResidentManager.INSTANCE.residentsById.put(pendingIndex, externalLinkUrl);

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(externalLinkUrl)));
        }
        else
        {
            handleStatus(event);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetCommunicationAlertTemplates(OrgApiModels.CommunicationTemplatesRequest.CommunicationTemplatesResponse event)
    {
        if (!event.isFor(getOwner().activeId)) return;

        activity.hideLoading();

        if (event.isSuccess())
        {
            ArrayList<?> templates = new ArrayList<>(event.items);

            // With templates, the listing screen opens with them and the resident; with none, the
            // custom alert screen opens.
            if (!templates.isEmpty())
            {
                Intent intent = new Intent(activity, CEContainerActivity.class);
                Bundle bundle = StringUtils.createBundle(intent, "extra_fragment_class",
                        ResidentAlertsListingFragment.class);

                // put alert templates in bundle
                bundle.putSerializable(StringIds.ALERTS_ARG, templates);
                // put resident in bundle
                bundle.putSerializable(StringIds.RESIDENT_ARG, profileViewModel.resident);

                FragmentArgs.putArgsInIntent(intent, bundle);

                startActivityForResult(intent, GeneratedIds.REQUEST_ALERT_TEMPLATES);
            }
            else
            {
                startActivityForResult(ResidentCustomAlertFragment.createIntent(getActivity(), profileViewModel.resident),
                        GeneratedIds.REQUEST_CUSTOM_ALERT);
            }
        }
        else
        {
            handleStatus(event);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetMedicationTaskList(OrderQueries.MedicationTasksRequest.MedicationTasksResponse response)
    {
        if (!response.isFor(getOwner().activeId)) return;

        // On failure the order type is recorded instead of tasks; onStatusUpdate runs on both
        // paths, so each response is reported exactly once.
        if (response.isSuccess())
            addTasks(response.items);
        else
            unavailableOrderTypes.add(RetryItemType.MedicationOrders);

        onStatusUpdate(response);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetSupplementTaskList(OrderQueries.SupplementTasksRequest.SupplementTasksResponse response)
    {
        if (!response.isFor(getOwner().activeId)) return;

        if (response.isSuccess())
            addTasks(response.items);
        else
            unavailableOrderTypes.add(RetryItemType.SupplementOrders);

        onStatusUpdate(response);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetLaboratoryTaskList(OrderQueries.LaboratoryTasksRequest.LaboratoryTasksResponse response)
    {
        if (!response.isFor(getOwner().activeId)) return;

        // Only tasks flagged as laboratory are kept from the laboratory response.
        if (response.isSuccess())
            addTasks(Stream.of(response.items).filter(MedicationTask::isLaboratory).toList());
        else
            unavailableOrderTypes.add(RetryItemType.LaboratoryOrders);

        onStatusUpdate(response);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOtherOrderTaskList(OrderQueries.OtherOrderTasksRequest.OtherOrderTasksResponse response)
    {
        if (!response.isFor(getOwner().activeId)) return;

        if (response.isSuccess())
            addTasks(response.items);
        else
            unavailableOrderTypes.add(RetryItemType.OtherOrders);

        onStatusUpdate(response);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetServiceTasks(TaskRepository.TaskListCall.TaskListResponse response)
    {
        if (!response.isFor(getOwner().activeId)) return;

        // Service tasks pass CalsaTiaItemPredicate and are mapped with IdentityMapper before being
        // cached.
        if (response.isSuccess())
            serviceTasks.addAll(Stream.of(response.tasks)
                .filter(new CalsaTiaItemPredicate(this)).map(IdentityMapper.INSTANCE)
                .toList());
        else
            unavailableOrderTypes.add(RetryItemType.ServiceTasks);

        onStatusUpdate(response);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventPatientDetail(ClinicalApi.PatientRequest.PatientResponse response)
    {
        if (!response.isFor(getOwner().activeId)) return;

        // This handler runs off the main thread, so the UI refresh is deferred through runLater; a
        // failed response changes nothing here.
        if (response.isSuccess()) ViewUtils2.runLater(new CalsaTiaRefreshTask(this, response));
    }

    public final void addTasks(@NonNull List<MedicationTask> tasks)
    {
        // Prepare each task before caching it
        for (MedicationTask task : tasks)
        {
            // Each task is prepared before it becomes visible in the cache; tasks are appended one
            // at a time, so a concurrent reader may see part of a batch.
            Task2.prepare(task);
            loadedTasks.add(task);
        }
    }

    // region OVERRIDES

    @Override
    public String getScreenName()
    {
        // Fixed name reported for this screen.
        return "Resident Info";
    }

    // endregion OVERRIDES
}
