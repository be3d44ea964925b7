/*
 * Lets the user edit a working copy of the saved filter state: facility, shift, assignment slot or
 * unit, position, act-as position, floor and date. The Apply button is enabled only while the copy
 * differs from the saved state. onCreate copies the global state, and onCreateView builds the view
 * once and calls loadFilters. loadFilters sends server requests tagged with the owner's activeId
 * against a five-slot latch. Event-bus handlers on background threads drop responses for other
 * owners, store the data in the copy or in global state, and report through onStatusUpdate. Picker
 * results return through onActivityResult, which changes the copy, rebinds the view and rechecks
 * Apply.
 */
package com.norsatix.ceandroid.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AnalyticsEvent;
import pe.fenlaren.Assignment;
import pe.fenlaren.ShiftStartComparator;
import pe.fenlaren.StaffAssignment;
import pe.dorberel.Facility;
import pe.dorberel.FloorSelection;
import pe.c5.MapCopyUtil;
import pe.solrovan.ChangeFiltersBinding;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import filters.listeners.DateTimeDialogHelper;
import pe.selrilin.FacilityApi;
import pe.valsarex.AssignmentState;
import pe.valsarex.TerminologyLabels;
import pe.talvelor.PinLockManager;
import filters.model.KeyValueEntry;
import filters.model.Unit;
import filters.more.ApplyFiltersRunnable;
import filters.more.ChangeFiltersBackListener;
import filters.more.GreetingCheckedListener;
import filters.more.GroupLabelComparator;
import filters.more.SaveFiltersClickListener;
import filters.more.ShowMessageRunnable;
import pe.prirevex.OrderQueries;
import pe.fennonix.OrgApiModels;
import pe.evvelor.FilterValue;
import pe.positions.FilterValueComparators;
import pe.calveto.PreferenceStore;
import pe.torvoza.ResidentManager;
import pe.time.LocalDate;
import pe.calnovan.AppUtils;
import pe.uiutil.ViewUtils;
import org.greenrobot.eventbus.Subscribe;
import androidx.databinding.DataBindingUtil;

public class ChangeFiltersFragment extends CEBaseFragment implements DateTimeDialogHelper.DateTimeSelectedListener
{
    public static final int DEFAULT_VALUE = 0;

    public ChangeFiltersBinding binding;
    /**
     * Cached across calls to loadFilters and refetched only while empty. A page-1 response clears
     * it before appending, so a refetch replaces the list instead of growing it.
     */
    public List<Facility> facilities = new ArrayList<>();

    /**
     * Set when the facility changes so the next assignment list resets the selections.
     */
    public boolean assignmentsPending = false;

    /**
     * True when the facility picker returned a facility whose id differs from the current one. It
     * makes loadFilters reload units and floors even when floors are already cached.
     */
    public boolean facilityChanged;

    /**
     * Working copy. Picker results and date changes edit this object, and updateApplyButton
     * compares it with ResidentManager.INSTANCE.filterState.
     */
    public AssignmentState filterModel;

    /**
     * Stores preference flags
     */
    public PreferenceStore preferences;

    /**
     * Each instance gets its own store, created enabled. The response handlers later record
     * success flags in it by key.
     */
    public ChangeFiltersFragment()
    {
        preferences = new PreferenceStore();
        preferences.enabled = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // DataBinding -------------------------------------------------------------------------------------------------
        if (binding == null)
        {
            // The binding is built only once. Later calls to onCreateView return the same root
            // without reloading filters or re-adding listeners.
            binding = (ChangeFiltersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_change_filters, container, false);

            // Toolbar -------------------------------------------------------------------------------------------------
            PccToolbar toolbar = binding.toolbar;
            toolbar.setupWithActivity(activity, true, getString(R.string.change_filters_title), true, R.drawable.ic_clear_white);
            toolbar.setActionButtonVisible(true);
            toolbar.setActionButtonText(getString(R.string.apply));
            SaveFiltersClickListener saveListener = new SaveFiltersClickListener(this);
            PccTextView actionView = toolbar.actionButtonView;
            // If the toolbar has no action button view, Apply gets no click listener.
            if (actionView != null)
            {
                ViewUtils.setClickListener(actionView, saveListener);
            }
            toolbar.setNavigationOnClickListener(new ChangeFiltersBackListener(this));
            // This reads binding.toolbar's action button, so it must follow inflation and toolbar
            // setup.
            updateApplyButton();

            binding.setFragment(this);
            // filterModel comes from onCreate, which the lifecycle runs before onCreateView.
            binding.setFilterSettings(filterModel);
            binding.setResident(ResidentManager.INSTANCE.getProfile());
            binding.filterSwitch.setChecked(filterModel.isGreetingEnabled());
            binding.filterSwitch.setOnCheckedChangeListener(new GreetingCheckedListener(this));

            // Called last, because loadFilters disables picker items and reads filterModel through
            // the binding set up above.
            loadFilters();
        }
        return binding.l;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);
        // Copying keeps edits away from the saved state until they are applied, which is what lets
        // updateApplyButton detect a change.
        filterModel = MapCopyUtil.copy(ResidentManager.INSTANCE.filterState);
    }

    /**
     * Calls the server to get the list of Assignments and other filter information.
     */
    public final void loadFilters()
    {
        activity.showLoading();
        // Five request groups: facilities, assignments, positions, units and floors
        createLatch(5);

        // Facility List
        if (facilities.isEmpty())
        {
            // Starts the paged fetch at page 1; onEventGetEnabledFacs requests each later page.
            fetchEnabledFacilities(1);
        }
        else
        {
            // A cached facility list settles the facility slot at once, with no request.
            releaseLatch();
        }

        // Assignment List
        Integer fac = filterModel.visit.getFacId();
        Integer staffId = ResidentManager.INSTANCE.counts.getPositionId();
        binding.shiftItem.setEnabled(false);
        binding.assignmentItem.setEnabled(false);
        // The assignments request goes out on every call, so this slot is never released directly
        // here. The shift and assignment items stay disabled until the response arrives.
        new OrgApiModels.StaffAssignmentsRequest(fac, staffId).setOwner(getOwner().activeId).send();

        // Position List
        if (filterModel.positions.isEmpty())
        {
            Integer facId = filterModel.visit.getFacId();
            binding.positionItem.setEnabled(false);
            // Positions are requested only when the copy has none; otherwise that slot is released
            // at once.
            new OrgApiModels.PositionsRequest(facId).setOwner(getOwner().activeId).send();
        }
        else
        {
            releaseLatch();
        }

        // Units & Floors
        if (!facilityChanged && !filterModel.profiles.isEmpty())
        {
            // Two releases cover both the units slot and the floors slot when the facility is
            // unchanged and floors are already cached.
            releaseLatch();
            releaseLatch();
        }
        else
        {
            // Units are requested only when the map has no entry, or an empty list, for the
            // current facility id. Otherwise the units slot is released.
            if (!filterModel.unitsByKey.containsKey(filterModel.visit.getFacId()) || AppUtils.isNullOrEmpty(filterModel.unitsByKey.get(filterModel.visit.getFacId())))
            {
                new OrgApiModels.LocationsRequest(filterModel.visit.getFacId()).setOwner(getOwner().activeId).send();
            }
            else
            {
                releaseLatch();
            }
            // In this branch floors are always refetched from page 1, because either the facility
            // changed or no floors are cached.
            fetchFacilityFloors(1);
        }

        // Queued only after each of the five slots has been released or given a request.
        postToWorker(new ApplyFiltersRunnable(this));
    }

    public final void fetchEnabledFacilities(int page)
    {
        binding.facilityItem.setEnabled(false);
        new FacilityApi.FacilityListRequest(page).setOwner(getOwner().activeId).send();
    }

    public final void fetchFacilityFloors(int page)
    {
        binding.floorItem.setEnabled(false);
        new FacilityApi.FloorListRequest(filterModel.visit.getFacId(), page).setOwner(getOwner().activeId).send();
    }

    /**
     * Apply is disabled only when the copy matches the saved state field by field: visit,
     * assignment, selectedSlot, position, actAsPosition and now, then unit mode, userSettings and
     * profile. A null saved state always enables it.
     */
    public final void updateApplyButton()
    {
        AssignmentState saved = ResidentManager.INSTANCE.filterState;
        TextView txt = binding.toolbar.getActionButton();
        AssignmentState current = filterModel;
        boolean isUnchanged;
        if (saved != null && AppUtils.areEqual(current.visit, saved.visit)
                && AppUtils.areEqual(current.assignment, saved.assignment)
                && AppUtils.areEqual(current.selectedSlot, saved.selectedSlot)
                && AppUtils.areEqual(current.position, saved.position)
                && AppUtils.areEqual(current.actAsPosition, saved.actAsPosition)
                && saved.now.isEqual(current.now))
        {
            boolean savedUnitMode = saved.facilityUnitSelected;
            boolean unitMode = current.facilityUnitSelected;
            // unit is compared only in unit mode. For example, if facilityUnitSelected is false in
            // both states and only unit differs, the state counts as unchanged and Apply stays
            // disabled.
            isUnchanged = savedUnitMode == unitMode
                    && (!unitMode || AppUtils.areEqual(current.unit, saved.unit))
                    && saved.userSettings.equals(current.userSettings)
                    && saved.profile.equals(current.profile);
        }
        else
        {
            isUnchanged = false;
        }
        txt.setEnabled(!isUnchanged);
    }

    @Override
    public void onSelected(String tag, LocalDate dateTime)
    {
        // Only the date picker tagged "filter_date" is handled; other tags are ignored.
        if ("filter_date".equals(tag))
        {
            // Stored as an epoch-day value, which updateApplyButton compares with the saved value
            // through isEqual.
            filterModel.now = dateTime.epochDay;
            binding.setFilterSettings(filterModel);
            updateApplyButton();

            AnalyticsEvent.ChangeDate.track();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        AnalyticsEvent event;

        // Each branch also requires RESULT_OK. Any other result skips every branch and only
        // rechecks Apply.
        if (requestCode == GeneratedIds.FACILITY_REQUEST && resultCode == Activity.RESULT_OK)
        {
            Facility selected = (Facility) data.getSerializableExtra("extra_selected_item");
            // Checked before setVisit, because setVisit replaces the visit this comparison reads.
            facilityChanged = !filterModel.visit.hasId(selected.getFacId());

            filterModel.setVisit(selected);
            // Selections from the old facility are cleared, and loadFilters then refetches the
            // data for the new facility.
            filterModel.clearSelections();
            binding.setFilterSettings(filterModel);

            // onEventGetStaffAssignments runs on a background thread and rebuilds selections only
            // while this flag is set, so the flag must be true before the request goes out.
            assignmentsPending = true;   // Set BEFORE calling loadFilters()
            loadFilters();

            event = AnalyticsEvent.ChangeFacility;
            event.track();
        }
        else if (requestCode == GeneratedIds.SHIFT_REQUEST && resultCode == Activity.RESULT_OK)
        {
            // Shift change
            StaffAssignment selected = (StaffAssignment) data.getSerializableExtra("extra_selected_item");
            filterModel.setAssignment(selected);

            // After a shift change, only the selection for the current mode is refreshed: the unit
            // in unit mode, otherwise the assignment slot.
            if (filterModel.isUnitSelectionActive())
            {
                filterModel.refreshUnit();
            }
            else
            {
                filterModel.refreshSelectedSlot();
            }
            filterModel.loadSettings();
            binding.setFilterSettings(filterModel);

            event = AnalyticsEvent.ChangeShift;
            event.track();
        }
        else if (requestCode == GeneratedIds.ASSIGNMENT_REQUEST && resultCode == Activity.RESULT_OK)
        {
            // Assignment change
            Assignment selected = (Assignment) data.getSerializableExtra("extra_selected_item");
            filterModel.setSelectedSlot(selected);

            binding.setFilterSettings(filterModel);

            event = AnalyticsEvent.ChangeAssignment;
            event.track();
        }
        else if (requestCode == GeneratedIds.ASSIGNMENT_UNIT_REQUEST && resultCode == Activity.RESULT_OK)
        {
            // Differentiate unit vs. assignment changes
            if (data.hasExtra(StringIds.ASSIGNMENT_FLAG_KEY))
            {
                Assignment selected = (Assignment) data.getSerializableExtra("extra_selected_item");
                // The flag keys come from AssignmentUnitFragment, which tags the Intent according
                // to the tab picked from.
                filterModel.setSelectedSlot(selected);
            }
            else if (data.hasExtra(StringIds.UNIT_FLAG_KEY))
            {
                Unit selected = (Unit) data.getSerializableExtra("extra_selected_item");
                filterModel.setUnit(selected);
            }
            // Runs even when the Intent carries neither flag, in which case no selection changes.
            filterModel.loadSettings();
            binding.setFilterSettings(filterModel);

            event = AnalyticsEvent.ChangeAssignmentUnit;
            event.track();
        }
        else if (requestCode == GeneratedIds.POSITION_REQUEST && resultCode == Activity.RESULT_OK)
        {
            FilterValue selected = (FilterValue) data.getSerializableExtra("extra_selected_item");
            // Stored directly, without the refresh calls used for the act-as position.
            filterModel.position = selected;
            binding.setFilterSettings(filterModel);

            event = AnalyticsEvent.ChangePosition;
            event.track();
        }
        else if (requestCode == GeneratedIds.ACT_AS_POSITION_REQUEST && resultCode == Activity.RESULT_OK)
        {
            // Act As Position
            FilterValue selected = (FilterValue) data.getSerializableExtra("extra_selected_item");
            // Picking the same id changes nothing. This branch never tracks an analytics event.
            boolean posEquals = selected.getId().equals(filterModel.actAsPosition.getId());
            if (!posEquals)
            {
                filterModel.setActAsPosition(selected);
                filterModel.refreshAssignment();
                filterModel.refreshPosition();
                binding.setFilterSettings(filterModel);
            }
        }
        else if (requestCode == GeneratedIds.FLOOR_REQUEST && resultCode == Activity.RESULT_OK)
        {
            FloorSelection selected = (FloorSelection) data.getSerializableExtra("extra_selected_item");
            // Re-picking the current floor id skips both the update and the analytics event.
            boolean floorEquals = selected.getId().equals(filterModel.profile.getId());
            if (!floorEquals)
            {
                filterModel.profile = selected;
                binding.setFilterSettings(filterModel);

                event = AnalyticsEvent.ChangeFloorId;
                event.track();
            }
        }

        // Runs after every result, including cancelled ones, so Apply always reflects the current
        // copy.
        updateApplyButton();
    }

    @Override
    public String getScreenName()
    {
        return "Change Filters";
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetAppPreferences(OrgApiModels.AppPreferencesRequest.AppPreferencesResponse event)
    {
        // Handlers share the event bus, so any response not tagged with this owner's activeId is
        // dropped.
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            ResidentManager.INSTANCE.defaultTimeout = event.getTimeoutMinutes();

            PinLockManager.Holder.INSTANCE.enabled = event.isUnlockPinAllowed();
            PinLockManager pinLockManager = PinLockManager.Holder.INSTANCE;
            Long timeout = event.getTimeoutMinutes();
            // ResidentManager gets the raw timeout value, while the PIN lock timeout falls back to
            // 120 when the server sends none.
            pinLockManager.timeout = timeout == null ? 120L : timeout.longValue();
            preferences.put("facilityAppPreference", true);
        }
        else
        {
            handleStatus(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetEnabledFacs(FacilityApi.FacilityListRequest.FacilityListResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            // Page 1 clears the list. For example, page 1 with hasMore leads to a request for page
            // 2, whose items are appended.
            boolean initialCall = event.paging.getPage() == 1;
            if (initialCall)
            {
                facilities.clear();
            }
            facilities.addAll(event.items);

            boolean moreFacs = event.paging.hasMore();
            if (moreFacs)
            {
                // Continue the paged service call
                fetchEnabledFacilities(event.paging.getPage() + 1);
            }
            else
            {
                // Check that we actually have facilities
                if (!facilities.isEmpty())
                {
                    // Sorted only once every page has arrived.
                    Collections.sort(facilities, GroupLabelComparator.INSTANCE);
                    onStatusUpdate(event);
                }
                else
                {
                    showError(getString(R.string.error_no_active_facs));
                }
            }
        }
        else
        {
            handleStatus(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetFacilityFloors(FacilityApi.FloorListRequest.FloorListResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            if (event.paging.getPage() == 1)
            {
                // Page 1 replaces the floor list; later pages append to it.
                filterModel.setProfiles(event.items);
            }
            else
            {
                filterModel.profiles.addAll(event.items);
            }

            boolean moreFloors = event.paging.hasMore();
            if (moreFloors)
            {
                // Continue the paged service call
                fetchFacilityFloors(event.paging.getPage() + 1);
            }
            else
            {
                // onStatusUpdate runs on the UI thread, and only after the last page.
                ViewUtils.runOnUiThread(() -> onStatusUpdate(event));
            }
        }
        else
        {
            handleStatus(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetFacilityInfo(FacilityApi.FacilityDetailRequest.FacilityDetailResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            // Update selected facility
            Facility facility = event.getFacility();
            // Writes the global state rather than the working copy, and also posts the facility's
            // terminology labels to profileHolder.
            ResidentManager.INSTANCE.filterState.setVisit(facility);

            ResidentManager.INSTANCE.profileHolder.postValue(new TerminologyLabels(event.getFacility().getFacilityTerms()));
            preferences.put("facilityInfo", true);

            // FETCH APP PREFERENCES =================================================================================

            List<String> prefKeys = Arrays.asList("ce_app_timeout", "ce_allow_unlock_pin");
            // The keys are joined into the single value "ce_app_timeout,ce_allow_unlock_pin". The
            // reply is handled by onEventGetAppPreferences.
            new OrgApiModels.AppPreferencesRequest("FACILITY", filterModel.visit.getFacId(), TextUtils.join(",", prefKeys)).setOwner(getOwner().activeId).send();

            // FETCH RESULT CODES ====================================================================================

            preferences.put("facilityResultCode", false);
            // The result-code flag is set false before this request;
            // onEventGetOrderAdministrationResultCodeList sets it back to true on success.
            new OrderQueries.ResultCodesRequest(null,
                    null, null).setOwner(getOwner().activeId).send();
        }
        else
        {
            handleStatus(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetLocations(OrgApiModels.LocationsRequest.LocationsResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            // Units go into both the global state and the working copy, and then the unit
            // selection is refreshed against the new list.
            ResidentManager.INSTANCE.filterState.setUnits(event.items);
            filterModel.setUnits(event.items);
            filterModel.refreshUnit();
        }
        else
        {
            handleStatus(event);
        }
        // Reported on the UI thread whether the request succeeded or failed.
        ViewUtils.runOnUiThread(() -> onStatusUpdate(event));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrderAdministrationResultCodeList(OrderQueries.ResultCodesRequest.ResultCodesResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            ResidentManager.INSTANCE.updateResidents(event.items);
            preferences.put("facilityResultCode", true);
        }
        else
        {
            handleStatus(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetPositions(OrgApiModels.PositionsRequest.PositionsResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            // An empty list shows an error and leaves the existing positions unchanged.
            if (!AppUtils.isNullOrEmpty(event.items))
            {
                List<FilterValue> positions = event.items;
                Collections.sort(positions, FilterValueComparators.INSTANCE);
                this.filterModel.positions = positions;
            }
            else
            {
                showError(getString(R.string.error_no_active_facs));
            }
        }
        else
        {
            handleStatus(event);
        }
        // Called after both success and failure.
        onStatusUpdate(event);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetStaffAssignments(OrgApiModels.StaffAssignmentsRequest.StaffAssignmentsResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            if (!AppUtils.isNullOrEmpty(event.items))
            {
                List<StaffAssignment> results = event.items;
                // Sorted with ShiftStartComparator before the list is stored or bound.
                Collections.sort(results, ShiftStartComparator.INSTANCE);

                // Only after a facility change: selections are rebuilt from the facility's current
                // time, in this order, and the flag is then cleared. Later responses only rebind
                // the view.
                if (assignmentsPending)
                {
                    LocalDate current = filterModel.visit.getCurrentTime().dateTime;

                    filterModel.setAssignments(results, current.value.toLocalTime());
                    filterModel.updateDate(current.value);
                    filterModel.refreshSelectedSlot();
                    filterModel.refreshUnit();
                    filterModel.refreshPosition();
                    filterModel.loadSettings();
                    assignmentsPending = false;
                }
                binding.setFilterSettings(filterModel);
            }
            else
            {
                showError(getString(R.string.error_no_shift_assignments));
            }
        }
        else
        {
            handleStatus(event);
        }
        onStatusUpdate(event);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventSetAppPreference(OrgApiModels.AppPreferencesUpdateRequest.AppPreferencesUpdateResponse event)
    {
        if (!event.isFor(getOwner().activeId))
        {
            return;
        }
        if (event.isSuccess())
        {
            preferences.put("userAppPreference", true);

            // Update GLOBAL setting based on selections
            AssignmentState settings = ResidentManager.INSTANCE.filterState;

            KeyValueEntry selected = settings.buildFacilityChange();
            if (selected != null)
            {
                settings.userSettings.put(selected.getKey(), selected.getValue());
            }

            selected = settings.buildActAsPositionChange();
            if (selected != null)
            {
                settings.userSettings.put(selected.getKey(), selected.getValue());
            }

            selected = settings.buildSlotChange();
            if (selected != null)
            {
                settings.userSettings.put(selected.getKey(), selected.getValue());
            }

            selected = settings.buildPositionChange();
            if (selected != null)
            {
                settings.userSettings.put(selected.getKey(), selected.getValue());
            }

            selected = settings.buildUnitChange();
            if (selected != null)
            {
                settings.userSettings.put(selected.getKey(), selected.getValue());
            }
        }
        else
        {
            handleStatus(event);
        }
    }

    public final void showError(String message)
    {
        if (message == null)
        {
            // A null message falls back to the no-internet string.
            message = getString(R.string.no_internet_connection);
        }
        // Posted to the UI thread, because the callers are background event handlers.
        ViewUtils.runOnUiThread(new ShowMessageRunnable(this, message));
    }
}
