package com.norsatix.ceandroid.deeplink;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CERootActivity;
import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.ThreadMode;

import pe.fenlaren.ShiftStartComparator;
import androidx.databinding.DataBindingUtil;
import pe.dorberel.Facility;
import pe.solrovan.LogoBindingBase;
import pe.solrovan.StringIds;
import pe.quanerel.ApplySelectionRunnable;
import pe.quanerel.EnvironmentParams;
import pe.quanerel.DeepLinkState;
import pe.quanerel.LoadConfigurationRunnable;
import pe.quanerel.RefreshIfEmptyRunnable;
import pe.quanerel.ReloadRunnable;
import pe.quanerel.ResidentIdPredicate;
import pe.quanerel.ResidentSelectedConsumer;
import pe.quanerel.SelectMatchingResidentRunnable;
import pe.quanerel.ShowMessageRunnable;
import pe.quanerel.StartFetchRunnable;
import org.greenrobot.eventbus.Subscribe;
import pe.selrilin.FacilityApi;
import pe.view.ViewUtils2;
import pe.evnovel.FilterIterator;
import pe.fennonix.OrgApiModels;
import pe.torvoza.ResidentManager;
import pe.valsarex.AssignmentState;
import pe.valsarex.TerminologyLabels;
import pe.stream.IteratorWrapper;
import pe.stream.Optional;
import pe.time.LocalDate;
import pe.calnovan.AppUtils;

public class PrepareNewEnvironmentFragment extends CEBaseFragment {

    public static final int INITIAL_STEP = 0;
    public LogoBindingBase binding;
    public EnvironmentParams environment;
    public List<Facility> facilities = new ArrayList<>();
    /**
     * The queue is FIFO, so steps run in the order onCreateView adds them. Each step is removed as
     * it runs.
     */
    public Queue<Runnable> pendingSteps = new LinkedList<>();

    /**
     * Finishes the activity even when environment is null, which happens when onCreateView leaves
     * early.
     */
    public final void clearEnvironmentOverrides() {
        if (environment != null) {
            environment.params.remove("env1");
            environment.params.remove("env2");
            environment.params.remove("env3");
        }
        activity.finish();
    }

    /**
     * FilterIterator tests facilities lazily, so only items up to the first match accepted by
     * ResidentIdPredicate are checked. That match goes to ResidentSelectedConsumer. With no match,
     * ReloadRunnable runs instead.
     */
    public final void pickFacility() {

        IteratorWrapper<Facility> all = IteratorWrapper.from(facilities);
        ResidentIdPredicate predicate = new ResidentIdPredicate(this);
        Iterator<Facility> matches = new FilterIterator<>(all.iterator, predicate);
        Optional<Facility> selection;
        if (matches.hasNext()) {
            Facility first = matches.next();
            selection = new Optional<>(first);
        } else {
            selection = Optional.EMPTY;
        }

        ResidentSelectedConsumer onSelected = new ResidentSelectedConsumer(this);
        ReloadRunnable onMissing = new ReloadRunnable(this);
        Facility value = selection.value;
        if (value != null) {
            onSelected.accept(value);
        } else {
            onMissing.run();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bind layout
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prepare_new_environment, container, false);

        // leave when the session is invalid or no environment parameters were passed
        if (ResidentManager.INSTANCE.needsProfile() || !DeepLinkState.hasEnvironmentParams()) {
            clearEnvironmentOverrides();
            // The bound root is still returned, because onCreateView must yield a view even when
            // the host is already finishing.
            return binding.root;
        }

        // parse params
        environment = new EnvironmentParams(DeepLinkState.params);

        // queue the steps for a changed first environment value
        if (EnvironmentParams.isChanged(ResidentManager.INSTANCE.getLimit(), environment.env1Id)) {
            pendingSteps.add(new RefreshIfEmptyRunnable(this));
            pendingSteps.add(new LoadConfigurationRunnable(this));
            pendingSteps.add(new StartFetchRunnable(this));
        }

        // queue the step for a changed second environment value
        if (EnvironmentParams.isChanged(ResidentManager.INSTANCE.filterState.assignment.getShiftId(), environment.env2Id)) {
            pendingSteps.add(new ApplySelectionRunnable(this));
        }

        // queue the step for a changed third environment value
        if (EnvironmentParams.isChanged(ResidentManager.INSTANCE.filterState.assignment.getStaffAssignmentId(), environment.env3Id)) {
            pendingSteps.add(new SelectMatchingResidentRunnable(this));
        }

        // start the first queued step
        runNextStep();

        return binding.root;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetEnabledFacs(FacilityApi.FacilityListRequest.FacilityListResponse resp) {
        // ASYNC handlers run off the main thread, so UI messages go through ViewUtils2.post.
        // Responses tagged for a different activeId are ignored.
        if (!resp.matches(getOwner().activeId)) return;

        if (resp.isSuccess()) {
            // Page 1 resets the list and later pages append. With three pages, page 1 clears and
            // adds, page 2 adds, and page 3 adds and then picks a facility.
            if (resp.paging.getPage().intValue() == 1) {
                facilities.clear();
            }
            facilities.addAll(resp.items);
            if (resp.paging.hasNextPage()) {
                final int nextPage = resp.paging.getPage().intValue() + 1;
                new FacilityApi.FacilityListRequest(nextPage).withActivity(getOwner().activeId).send();
                // Returning here keeps openTodo from firing while more pages are still being
                // fetched.
                return;
            } else {
                if (!facilities.isEmpty()) {

                    pickFacility();
                    return;

                } else {
                    String msg = getString(R.string.error_no_active_facs);
                    // If the error string lookup yields null, the message falls back to the
                    // no-connection text.
                    ViewUtils2.post(new ShowMessageRunnable(this, msg == null ? getString(R.string.no_internet_connection) : msg));
                }
            }
        } else {
            handleStatus(resp);
        }
        // This point is reached only on a failed response or an empty facility list, and it ends
        // the flow.
        openTodo();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetFacilityFloors(FacilityApi.FloorListRequest.FloorListResponse resp) {
        if (!resp.matches(getOwner().activeId)) return;
        if (resp.isSuccess()) {
            if (resp.paging.getPage().intValue() == 1) {
                // setProfiles replaces the floor list on page 1, and later pages append to it.
                ResidentManager.INSTANCE.filterState.setProfiles(resp.items);
            } else {
                ResidentManager.INSTANCE.filterState.profiles.addAll(resp.items);
            }
            if (resp.paging.hasNextPage()) {
                // Follow-up pages ask for floors of the first environment value,
                // environment.env1Id.
                Integer facingId = environment.env1Id;
                int nextPage = resp.paging.getPage().intValue() + 1;
                new FacilityApi.FloorListRequest(facingId, nextPage).withActivity(getOwner().activeId).send();
            } else {

                // The chain advances only after the last page has been stored.
                runNextStep();
            }
        } else {
            handleStatus(resp);
            openTodo();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetFacilityInfo(FacilityApi.FacilityDetailRequest.FacilityDetailResponse resp) {
        if (!resp.matches(getOwner().activeId)) return;
        if (resp.isSuccess()) {
            // Stores the returned facility and publishes its terminology labels through
            // profileHolder before the next step runs.
            ResidentManager.INSTANCE.filterState.setVisit(resp.getFacility());
            ResidentManager.INSTANCE.profileHolder.postValue(new TerminologyLabels(resp.getFacility().getFacilityTerms()));

            runNextStep();
        } else {
            handleStatus(resp);
            openTodo();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetStaffAssignments(OrgApiModels.StaffAssignmentsRequest.StaffAssignmentsResponse resp) {
        if (!resp.matches(getOwner().activeId)) return;
        if (resp.isSuccess()) {
            // An empty list shows a message and then falls through to openTodo.
            if (AppUtils.isEmpty(resp.items)) {
                String msg = getString(R.string.error_no_shift_assignments);
                ViewUtils2.post(new ShowMessageRunnable(this, msg == null ? getString(R.string.no_internet_connection) : msg));
            } else {
                // Assignments are sorted with ShiftStartComparator before they are stored. The run
                // date comes from state.visit, which must already be set at this point.
                Collections.sort(resp.items, ShiftStartComparator.INSTANCE);

                final AssignmentState state = ResidentManager.INSTANCE.filterState;
                final LocalDate runDate = state.visit.getCurrentDay().date;

                state.setAssignments(resp.items, runDate.value.toLocalTime());

                state.updateDate(runDate.value);
                state.refreshSelectedSlot();
                state.refreshUnit();
                state.refreshPosition();
                state.loadSettings();

                runNextStep();
                // Returning skips the openTodo call that handles the empty and failed cases.
                return;
            }
        } else {
            handleStatus(resp);
        }

        openTodo();
    }

    public final void openTodo() {
        // redirect to todo
        Bundle activityArgs = new Bundle();

        activityArgs.putInt(StringIds.EXTRA_BOTTOM_BAR_ID, R.id.bb_todo);
        activity.startActivityWithFragment(activity, CERootActivity.class, TodoFragment.class, activityArgs, Intent.FLAG_ACTIVITY_NEW_TASK);

        clearEnvironmentOverrides();
    }


    /**
     * This is the single point where the step chain either advances or ends. A step that completes
     * by firing a request continues when its response handler calls back here.
     */
    public final void runNextStep() {

        if (!pendingSteps.isEmpty())
            pendingSteps.poll().run();
        else
            // redirect to todo
            openTodo();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DeepLinkState.hasEnvironmentParams()) {
            openTodo();
        } else {
            getOwner().setActive(true);
            if (getArguments() != null && getArguments().containsKey(StringIds.facilitiesKey)) {
                facilities.clear();
                // Facilities passed in the arguments replace the list, so pickFacility can use
                // them without a list request.
                facilities.addAll((List<Facility>) getArguments().getSerializable(StringIds.facilitiesKey));
            }
        }
    }
}
