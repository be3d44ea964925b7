/*
 * Hosts the medication-pass screen: a resident toolbar header and three tabs, where the first tab
 * is the follow-up tab when the only order awaits follow-up and the active-orders tab otherwise.
 * onCreate copies the task and orders from the arguments into the activity-scoped
 * MedPassViewModel, and onCreateView builds the tabs and starts loadMedPassData. That method sends
 * up to three requests tied to a latch of three. The event handlers collect results into
 * concurrent lists or record the failed type, and each one reports to onStatusUpdate. After
 * documentation returns, onActivityResult reloads the task list for the current task.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomTabViewPagerAdapter;
import com.norsatix.ceandroid.ui.uicomponent.adapter.PluggableFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AnalyticsEvent;
import pe.w5.PageType;
import pe.w5.AppDynamicsTracker;
import pe.solrovan.GeneratedIds;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.Subscribe;
import pe.dorberel.CarePlanSettings;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.lifecycle.LiveData2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import pe.alvanex.AppLog;
import filters.medpass.ApplyToAllClickListener;
import filters.medpass.BackClickListener;
import filters.medpass.FragmentRefreshRunnable;
import filters.medpass.MedPassCancelDialogListener;
import filters.medpass.MedPassCountConsumer;
import filters.medpass.MedPassItemsObserver;
import filters.medpass.MedPassLoadTask;
import filters.medpass.MedPassPageObserver;
import filters.medpass.MedPassProgressConsumer;
import filters.medpass.MedPassTabObserver;
import filters.medpass.MedPassTabsBinding;
import filters.medpass.NeedsDocumentationFilter;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministration;
import filters.medication.Task2;
import pe.observations.ObservationQueries.ObservationsRequest;
import pe.prirevex.OrderQueries.OrderAdministrationsRequest;
import pe.prirevex.OrderQueries.ResultCodesRequest;
import pe.torvoza.ResidentManager;
import filters.tasks.RetryItemType;
import pe.fennonix.OrgApiModels.AppPreferencesUpdateRequest;
import filters.iteration.ListSource;
import pe.stream.IteratorWrapper;
import pe.synevia.TaskStatus;
import pe.uiutil.ViewUtils;
import pe.calnovan.AppUtils;
import pe.garlania.MedPassViewModel;
import pe.garlania.OrderTaskViewModel;
import pe.pelronix.Vitals;

public class MedPassFragment extends CEBaseFragment {
    public static final int DEFAULT_INT = 0;
    public List<MedicationTask> orders;
    public List<MedicationTask> orderAdministrations;
    public OrderTaskViewModel sharedViewModel;
    public TaskStatus documentationMode;
    /**
     * Filled by addAll from event-bus background threads, hence the copy-on-write lists; both are
     * cleared at the start of each load.
     */
    public List<Vitals> observationResults = new CopyOnWriteArrayList<>();
    public List<OrderAdministration> administrationResults = new CopyOnWriteArrayList<>();
    /**
     * Types that failed to load. It starts as the argument list and grows under a lock, because
     * ArrayList is not thread-safe and the handlers can run at the same time.
     */
    public List<RetryItemType> loadErrors = new ArrayList<>();
    public MedPassViewModel medPassViewModel;
    public MedPassTabsBinding binding;
    public PatientTaskBaseBinding headerBinding;
    public CustomTabViewPagerAdapter tabPagerAdapter;
    /**
     * Observes the shared task list once onCreateView registers it.
     */
    public Observer<List<MedicationTask>> ordersObserver = new MedPassItemsObserver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);

        // The task, orders and failed types all come from the arguments, and onCreateView relies
        // on orders having been set here.
        if (this.getArguments() != null) {
            Task2 order = (Task2) getArguments().getSerializable(StringIds.EXTRA_TASK);
            documentationMode = order.getStatus();
            orders = (List<MedicationTask>) getArguments().getSerializable(StringIds.EXTRA_ORDERS);
            orderAdministrations = (List<MedicationTask>) getArguments().getSerializable(StringIds.EXTRA_SECONDARY_ORDERS);
            // The view model is shared with the tab fragments through the activity. Its LiveData
            // fields are replaced with new instances so that values from an earlier pass are not
            // seen by new observers.
            medPassViewModel = new ViewModelProvider(activity).get(MedPassViewModel.class);
            medPassViewModel.status = (PageType)
                    getArguments().getSerializable(StringIds.ARG_ANALYTICS_ORIGIN);
            sharedViewModel = new ViewModelProvider(activity).get(OrderTaskViewModel.class);
            MedPassViewModel viewModel = medPassViewModel;
            viewModel.administrations = new LiveData2<>();
            viewModel.progressNoteRecords = new LiveData2<>();
            viewModel.followUpOrders = new LiveData2<>();
            viewModel.countLiveData = new LiveData2<>();
            viewModel.errorCountLiveData = new LiveData2<>();
            viewModel.currentOrder = order;
            // the task id is read from currentOrder, set above
            medPassViewModel.countLiveData.observe(this, new MedPassCountConsumer(this));
            loadErrors = (List<RetryItemType>) getArguments().getSerializable(StringIds.EXTRA_FAILED_TYPES);
        }
    }

    @Override
    @SuppressLint("FragmentLiveDataObserve")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = (MedPassTabsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass, container, false);

            if (tabPagerAdapter == null) {
                tabPagerAdapter = new CustomTabViewPagerAdapter(getChildFragmentManager());

                PluggableFragmentPagerAdapter pagerAdapter;
                CEBaseFragment fragment;
                // Exactly one order in the PENDING_FOLLOW_UP state selects the follow-up tab; two
                // orders, or one order in another state, get the active tab. Either tab is listed
                // under the active title.
                if (orders.size() == 1 && orders.get(0).getState() == Task2.State.PENDING_FOLLOW_UP) {
                    pagerAdapter = tabPagerAdapter;
                    fragment = new MedPassFollowupTabFragment();
                } else {
                    pagerAdapter = tabPagerAdapter;
                    fragment = new MedPassActiveTabFragment();
                }
                String activeTitle = getString(R.string.med_pass_tab_active);
                pagerAdapter.fragments.add(fragment);
                pagerAdapter.titles.add(activeTitle);

                PluggableFragmentPagerAdapter pendingAdapter = tabPagerAdapter;
                MedPassPendingTabFragment pendingFragment = new MedPassPendingTabFragment();
                String pendingTitle = getString(R.string.med_pass_tab_pending);
                pendingAdapter.fragments.add(pendingFragment);
                pendingAdapter.titles.add(pendingTitle);

                PluggableFragmentPagerAdapter otherAdapter = tabPagerAdapter;
                MedPassOtherTabFragment otherFragment = new MedPassOtherTabFragment();
                String otherTitle = getString(R.string.med_pass_tab_other);
                otherAdapter.fragments.add(otherFragment);
                otherAdapter.titles.add(otherTitle);
            }

            // With three tabs, a limit of 2 keeps every tab alive, so hidden tabs keep their views
            // and observers.
            binding.pager.setOffscreenPageLimit(2);
            binding.pager.setAdapter(tabPagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.pager);

            // Badge tab views are applied after the tab layout is linked to the pager, so the tabs
            // they decorate already exist.
            tabPagerAdapter.setupCustomTabs(binding.tabLayout, R.layout.tab_view_numbered_badge);

            headerBinding = (PatientTaskBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.toolbar_header_resident_documentation, binding.appBar, true);
            headerBinding.setPatientTask(medPassViewModel.createWorkflowRecord());

            headerBinding.toolbar.setActionVisible(false);

            // These observers use the fragment rather than its view as the lifecycle owner, which
            // the lint suppression on this method allows.
            medPassViewModel.countLiveData.observe(this, new MedPassPageObserver(this));
            medPassViewModel.pendingCountLiveData.observe(this, new MedPassProgressConsumer(this));
            medPassViewModel.errorCountLiveData.observe(this, new MedPassTabObserver(this));

            setupResidentView(headerBinding.container, medPassViewModel.createWorkflowRecord(),
                    AnalyticsEvent.SelectResidentHeaderOrder);

            PccToolbar toolbar = headerBinding.toolbar;
            // A popup gets a close icon, and any other presentation gets a back arrow.
            toolbar.setup(activity, false, null, true, isPopup ?
                    R.drawable.ic_clear :
                    R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new BackClickListener(this));

            // Loading and the apply-to-all setup run only on first inflation because they sit
            // inside the binding guard.
            loadMedPassData();
            setupApplyToAll(orders);
            sharedViewModel.liveTasks.observe(this, ordersObserver);
        }

        return binding.root;
    }

    /**
     * Returns true to consume the back press while the unsaved-changes dialog is shown. When the
     * activity reports no registered title, it returns false and normal back handling runs.
     */
    @Override
    public boolean isBackAllowed() {
        if (activity.hasTitleFor(null)) {
            activity.dismissDialogs();
            ViewUtils.hideKeyboard(activity);
            showDialogForThis(new MedPassCancelDialogListener(this),
                    null,
                    getString(R.string.documentation_unsaved_changes_dialog_title),
                    getString(R.string.ok),
                    getString(R.string.cancel));
            return true;
        } else {
            return false;
        }
    }

    public final void loadMedPassData() {
        // Three responses are counted: result codes, administrations and observations. Each
        // handler calls onStatusUpdate whether it succeeds or fails.
        createLatch(3);
        activity.showLoading();
        // Clearing before the requests go out keeps a reload from mixing old and new results.
        observationResults.clear();
        administrationResults.clear();

        // A task that is already fully documented is timed under its own event.
        AppDynamicsTracker.startTimer2(documentationMode == TaskStatus.DOCUMENTED
                ? AppDynamicsTracker.TimedEvent.orderTaskDetailsFullyDocumented
                : AppDynamicsTracker.TimedEvent.orderTaskDetails);

        // orderIds collects each order's last administration id that passes NonNullFilter.
        IteratorWrapper orderStream = IteratorWrapper.of(orders);
        Function idFunction = (Function<MedicationTask, Long>) MedicationTask::getLastOrderAdministrationId;
        MapIterator idIterator = new MapIterator<>(orderStream.iterator, idFunction);
        Predicate predicate = filters.medication.NonNullFilter.INSTANCE;
        Iterator iterator = new FilterIterator<>(idIterator, predicate);
        ArrayList orderIds = new ArrayList<>();
        while (iterator.hasNext()) {
            orderIds.add(iterator.next());
        }

        // Administrations are requested only when at least one order id passes the filter.
        // Otherwise releaseLatch is called in its place.
        if (!orderIds.isEmpty()) {
            OrderAdministrationsRequest administrationsRequest = new OrderAdministrationsRequest(orderIds);
            administrationsRequest.withContext(getOwner().activeId)
                    .send();
        } else {
            releaseLatch();
        }

        ObservationsRequest observationsRequest = new ObservationsRequest(medPassViewModel.createWorkflowRecord().getPatientId());
        observationsRequest.withContext(getOwner().activeId)
                .send();

        // Result codes are fetched only when none are cached in ResidentManager. Otherwise
        // releaseLatch is called in its place.
        if (ResidentManager.INSTANCE.nameMap.isEmpty()) {
            activity.showLoading();
            ResultCodesRequest request = new ResultCodesRequest(null, null, null);
            request.withContext(getOwner().activeId).send();
        } else {
            releaseLatch();
        }

        // Posted after all requests have been sent and run on a worker thread.
        postToWorker(new MedPassLoadTask(this));
    }

    /**
     * Shows the apply-to-all action only when the care plan enables it and more than one order
     * passes NeedsDocumentationFilter. For example, three orders with two passing show it, while
     * one passing hides it. The listener receives only the passing orders.
     */
    public final void setupApplyToAll(List<MedicationTask> orders) {
        CarePlanSettings facilitySettings = ResidentManager.INSTANCE.filterState.visit.getCarePlan();
        Objects.requireNonNull(orders);
        ListSource orderSource = new ListSource<>(orders);
        NeedsDocumentationFilter filter = NeedsDocumentationFilter.INSTANCE;
        Iterator iterator = new FilterIterator<>(orderSource, filter);
        ArrayList activeOrders = new ArrayList<>();
        while (iterator.hasNext()) {
            activeOrders.add(iterator.next());
        }
        boolean hasMultiple = activeOrders.size() > 1;

        if (facilitySettings.isApplyToAllEnabled() && hasMultiple) {
            headerBinding.toolbar.setActionText(getString(R.string.bottomsheet_apply_to_all));
            headerBinding.toolbar.setActionVisible(true);
            PccToolbar toolbar = headerBinding.toolbar;
            ApplyToAllClickListener listener = new ApplyToAllClickListener(this, activeOrders);
            PccTextView actionView = toolbar.actionTextView;
            // The toolbar may have no action text view, so the click listener is attached only
            // when one exists.
            if (actionView != null) {
                ViewUtils.setOnClick(actionView, listener);
            }
        } else {
            headerBinding.toolbar.setActionVisible(false);
        }
    }

    /**
     * Lets code on any thread request a refresh that runs on the main thread.
     */
    public final void scheduleRefresh() {
        ViewUtils.postToMain(new FragmentRefreshRunnable(this));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventSetAppPreferences(AppPreferencesUpdateRequest.AppPreferencesUpdateResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        AppLog.debug(tag, "Coach Mark Seen updated", null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The shared view model is scoped to the activity and outlives this fragment, so onCleared
        // is called on it directly when the fragment detaches.
        medPassViewModel.onCleared();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrderAdministrationResultCodeList(ResultCodesRequest.ResultCodesResponse response) {
        if (!response.isFor(getOwner().activeId)) {
            return;
        }

        // Pairs with the extra showLoading that loadMedPassData makes when it requests result
        // codes.
        activity.hideLoading();

        if (response.isSuccessful()) {
            // The result codes go to the ResidentManager singleton, which is shared beyond this
            // screen.
            ResidentManager.INSTANCE.updateResidents(response.items);
        } else {
            handleStatus(response);
        }

        onStatusUpdate(response);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrderAdministrations(OrderAdministrationsRequest.OrderAdministrationsResponse response) {
        if (!response.isFor(getOwner().activeId)) {
            return;
        }

        if (response.isSuccessful()) {
            administrationResults.addAll(response.data);
        } else {
            // The lock is on the fragment because administration and observation failures may be
            // recorded at the same moment.
            synchronized (this) {
                loadErrors.add(RetryItemType.OrderAdministrations);
            }
        }

        onStatusUpdate(response);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetObservations(ObservationsRequest.ObservationsResponse response) {
        if (!response.isFor(getOwner().activeId)) {
            return;
        }

        if (response.isSuccessful()) {
            observationResults.addAll(response.data);
        } else {
            synchronized (this) {
                loadErrors.add(RetryItemType.Observations);
            }
        }

        onStatusUpdate(response);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After documentation is saved, the cached answers are cleared, the view model's retry
        // hook runs, and the shared task list is rebuilt from the current task alone.
        if (requestCode == GeneratedIds.DOCUMENTATION_REQUEST.intValue() && resultCode == Activity.RESULT_OK) {
            activity.showLoading();
            medPassViewModel.cachedLinks.clear();
            medPassViewModel.onRetry.run();

            OrderTaskViewModel viewModel =
                    sharedViewModel;
            Task2 currentTask = medPassViewModel.currentOrder;
            viewModel.tasks.clear();
            viewModel.loadTaskLists(Collections.singletonList((pe.bribeno.Task) currentTask));
        }
    }
}
