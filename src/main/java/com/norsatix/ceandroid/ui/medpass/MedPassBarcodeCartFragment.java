/*
 * Builds a cart of medication tasks, chosen either by barcode scan or by order lookup, and shows a
 * banner naming scanned barcodes that no task's supplies match. onCreate must run first: it
 * creates the scan view model and fills tasks and allTasks from the arguments, and inflateLayout
 * then reads both. inflateLayout arms a latch of three for its data loads, which are prior order
 * administrations, the patient's observations and result codes, and releases a count at once for
 * each load it skips. The responses arrive on EventBus background threads, and each handler ends
 * in onStatusUpdate. Tasks added by lookup come back through onActivityResult and are published on
 * progressNoteRecords to the observers that setupFabButtons registers.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;

import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import androidx.lifecycle.ViewModelProvider;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import pe.garsano.ValueExtractor;
import filters.medpass.BarcodeCartAllowedPredicate;
import filters.medpass.BarcodeCartBackClickListener;
import filters.medpass.BarcodeCartBackListener;
import filters.medpass.BarcodeCartClickListener;
import filters.medpass.BarcodeCartEligibilityPredicate;
import filters.medpass.BarcodeCartListListener;
import filters.medpass.BarcodeCartListObserver;
import filters.medpass.BarcodeCartRefreshTask;
import filters.medpass.BarcodeCartSaveConsumer;
import filters.medpass.BarcodeCartSubmitClickListener;
import filters.medpass.BarcodeNotFoundClickListener;
import filters.medpass.BarcodeScanResultObserver;
import filters.medpass.MedPassBarcodeSearchListener;
import filters.medpass.MedPassBarcodeItemPredicate;
import filters.medpass.MedPassDocumentationBindingBase;
import filters.medication.MedicationSupply;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministration;
import filters.medication.Task2;
import com.annimon.stream.operator.ObjFilter;
import pe.observations.ObservationQueries;
import pe.prirevex.OrderQueries;
import pe.torvoza.ResidentManager;
import pe.ixletra.ScanViewModel;
import pe.ixletra.ScanViewModelFactory;
import pe.synevia.TaskSchedule;
import pe.calnovan.AppUtils;
import pe.view.ViewUtils2;
import pe.garlania.MedPassViewModel;
import pe.pelronix.Vitals;
import org.greenrobot.eventbus.Subscribe;
import androidx.databinding.DataBindingUtil;

public class MedPassBarcodeCartFragment extends MedPassAbstractFragment {
//region Fields...
    public final List<MedicationTask> allTasks = new ArrayList<>();

    /**
     * The cart itself, kept in scan order. onCreate replaces it from the arguments and makes its
     * first task the current order, onActivityResult appends tasks from a lookup, and
     * removeUnselectedTasks drops tasks whose keys are no longer selected.
     */
    public final List<MedicationTask> tasks = new ArrayList<>();

    /**
     * Accumulates across updateMissingBanner calls: each call removes barcodes that are now found
     * and may add unmatched ones. Being a set, it holds each barcode once.
     */
    public final Set<String> missingBarcodes = new HashSet<>();

    /**
     * Copy-on-write lists, because the ASYNC handlers onEventGetObservations and
     * onEventGetOrderAdministrations append to these on EventBus background threads.
     */
    public final List<Vitals> observations = new CopyOnWriteArrayList<>();

    /**
     * Filled with the records for the last order administration IDs that inflateLayout collects
     * from allTasks.
     */
    public final List<OrderAdministration> administrations = new CopyOnWriteArrayList<>();

    public final View.OnClickListener fabClickListener = new BarcodeCartSubmitClickListener(this);

    /**
     * Created in onCreate. inflateLayout observes its scanResult, so onCreate must have run before
     * the layout is inflated.
     */
    public ScanViewModel viewModel;

    /**
     * Set in inflateLayout and also stored as the base class binding. Every view method here reads
     * it, so none of them may run before inflation.
     */
    public MedPassDocumentationBindingBase binding3;

    public PatientTaskBaseBinding appBarBinding;

    /**
     * Built by a field initializer, so it already exists when onCreate passes it to
     * ScanViewModelFactory.
     */
    public final ScanViewModel.ScanValidator validator = new MedPassBarcodeSearchListener(this);

    /**
     * Kept so that each updateMissingBanner call can remove the previous call's layout listener
     * before it adds a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener bannerLayoutListener;
//endregion

//region Fragment Creation Lifecycle...
    @Override
    public void inflateLayout(final LayoutInflater inflater, final ViewGroup container) {
        binding3 = (MedPassDocumentationBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_barcode_cart, container, false);
        // Inflated straight into binding3.appbar with attach set to true, so it must come after
        // the cart layout has been inflated.
        appBarBinding = (PatientTaskBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_header_resident_documentation, binding3.appbar, true);
        PccToolbar toolbar = appBarBinding.toolbar;
        toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_clear);
        toolbar.setNavigationOnClickListener(new BarcodeCartBackClickListener(this));

        appBarBinding.toolbar.setActionButtonVisible(false);
        appBarBinding.setPatientTask(medPassViewModel.createWorkflowRecord());

        // Hands the same binding to the base class, which keeps its own reference to it.
        binding = binding3;
        binding3.includedItem.setFragment(this);

        // observe scanner events...
        viewModel.scanResult.removeObservers(this);
        // Clearing first keeps a repeated inflation from stacking a second observer. Observers
        // tied to the fragment itself outlive its view.
        viewModel.scanResult.observe(this, new BarcodeScanResultObserver(this));

        // The arguments must hold this barcode list, because updateMissingBanner copies it. At
        // this point the cart holds only the tasks set in onCreate.
        List<String> barcodes = (List<String>) getArguments().getSerializable(StringIds.ARG_BARCODES);
        updateMissingBanner(barcodes, tasks);
        // One count for each of the three loads below. The observations load is always sent. The
        // other two release their count at once when they are skipped.
        createLatch(3);
        activity.showLoading();

        // Cleared before the new requests, so that records from an earlier inflation are not
        // doubled when the responses append to these lists.
        observations.clear();
        administrations.clear();

        // Collects the non-null last order administration IDs of allTasks, not only of the cart.
        // For example, three tasks with IDs 10, null and 12 give [10, 12].
        Stream taskStream = Stream.of(allTasks);
        Function idMapper = (Function<MedicationTask, Long>) MedicationTask::getLastOrderAdministrationId;
        com.annimon.stream.operator.ObjMap ids = new com.annimon.stream.operator.ObjMap<>(taskStream.iterator(), idMapper);
        Predicate nonNullFilter = filters.medication.NonNullFilter.INSTANCE;
        ObjFilter nonNullIds = new ObjFilter<>(ids, nonNullFilter);
        List orderAdministrationIDs = new ArrayList<>();
        while (nonNullIds.hasNext()) {
            orderAdministrationIDs.add(nonNullIds.next());
        }

        // With no IDs, no request is sent and its latch count is released instead.
        if (!orderAdministrationIDs.isEmpty())
            new OrderQueries.OrderAdministrationsRequest(orderAdministrationIDs).withContext(getOwner().activeId).execute();
        else
            releaseLatch();

        Integer workflowRecordId = medPassViewModel.createWorkflowRecord().getPatientId();
        // Observations are requested for the patient of the current workflow record.
        new ObservationQueries.ObservationsRequest(workflowRecordId).withContext(getOwner().activeId).execute();

        // Result codes are requested only when the filtered resident list is null or empty.
        // Otherwise only the latch count is released.
        if (AppUtils.isNullOrEmpty(ResidentManager.INSTANCE.getFilteredResidents())) {
            activity.showLoading();

            new OrderQueries.ResultCodesRequest(null, null, null)
                    .withContext(getOwner().activeId).execute();
        } else {
            releaseLatch();
        }

        // Queued on the worker only after all three loads have been sent or released.
        postToWorker(new BarcodeCartRefreshTask(this));
    }

    @Override
    public void resetState() {
        // Hides the header item and the supplementary section. bindViews maps these same views to
        // the base class fields.
        binding3.includedItem.l.setVisibility(View.GONE);
        binding3.supplementaryDocTitle.setVisibility(View.GONE);
        binding3.supplementaryDocRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        taskAdapter.initialLoad = false; // cart keeps the scanned order: no default sort
        fabScrollView.setOnFabClickListener(fabClickListener);
    }

    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public void setupFabButtons() {
        // These observers are tied to the fragment rather than to its view lifecycle, which is why
        // the lint check is suppressed, and they stay until the fragment is destroyed.
        // onActivityResult sets progressNoteRecords after it adds a task.
        medPassViewModel.progressNoteRecords.observe(this, new BarcodeCartListObserver(this));
        medPassViewModel.administrationsLiveData.observe(this, new BarcodeCartListListener(this));
        medPassViewModel.pendingLiveData.observe(this, orderTasksObserver);
    }

    /**
     * True only when follow-up is allowed, the task is not PRN, and it is not a scheduled,
     * time-range or one-time task whose last administration in recordsById has status YES. For
     * example, a SCHEDULED task already given YES is excluded, while the same task with no stored
     * administration (admin is null) is included.
     */
    public final boolean isDocumentable(MedicationTask task) {
        OrderAdministration admin = medPassViewModel.recordsById.get(task.getLastOrderAdministrationId());
        return task.getFollowUpStatus() == Task2.FollowUpStatus.ALLOWED
                && task.getSchedule().getType() != TaskSchedule.ScheduleType.PRN
                && (!((task.getSchedule().getType() == TaskSchedule.ScheduleType.SCHEDULED
                || (task.getSchedule().getType() == TaskSchedule.ScheduleType.TIME_RANGE)
                || (task.getSchedule().getType() == TaskSchedule.ScheduleType.ONE_TIME))
                && admin != null && admin.getStatus() == OrderAdministration.AdministrationStatus.YES));
    }

    /**
     * Passes each task that meets the eligibility predicate to the save consumer, in list order.
     * It returns the same list instance it was given, not a copy, and it requires a non-null list.
     */
    public final List<MedicationTask> processItems(List<MedicationTask> tasks) {
        Objects.requireNonNull(tasks);
        com.annimon.stream.iterator.LazyIterator taskIterator = new com.annimon.stream.iterator.LazyIterator<>(tasks);
        BarcodeCartEligibilityPredicate eligibility = new BarcodeCartEligibilityPredicate(this);
        Iterator eligibleTasks = new ObjFilter<>(taskIterator, eligibility);
        Consumer saveConsumer = new BarcodeCartSaveConsumer(this);
        while (eligibleTasks.hasNext()) {
            saveConsumer.accept(eligibleTasks.next());
        }
        return tasks;
    }

    /**
     * Removes from a copy of barcodeList every barcode or Rx number found on a task's supplies,
     * one occurrence per supply field, so the copy ends up holding the unmatched barcodes. Null
     * supply values are compared as empty strings. The banner is then shown or hidden from
     * missingBarcodes.
     */
    public final void updateMissingBanner(List<String> barcodeList, List<MedicationTask> tasks) {
        List<String> barcodes = new ArrayList<>(barcodeList);
        Objects.requireNonNull(tasks);
        com.annimon.stream.iterator.LazyIterator taskIterator = new com.annimon.stream.iterator.LazyIterator<>(tasks);
        // Each task is mapped through ValueExtractor to a list whose items are read as
        // MedicationSupply.
        ValueExtractor supplyExtractor = ValueExtractor.INSTANCE;
        com.annimon.stream.operator.ObjMap supplyLists = new com.annimon.stream.operator.ObjMap<>(taskIterator, supplyExtractor);
        while (supplyLists.hasNext()) {
            Iterable supplies = (List) supplyLists.next();
            Objects.requireNonNull(supplies);
            Iterator it = supplies.iterator();
            while (it.hasNext()) {
                MedicationSupply supply = (MedicationSupply) it.next();
                String barcode = supply.getBarcode();
                barcodes.remove(barcode == null ? "" : barcode);
                String rxNumber = supply.getRxNumber();
                barcodes.remove(rxNumber == null ? "" : rxNumber);
            }
        }

        // This changes the caller's list in place, and removeAll drops every copy of an unmatched
        // value.
        barcodeList.removeAll(barcodes); // keep only the found barcodes in the original list
        missingBarcodes.removeAll(barcodeList); // found barcodes are no longer missing

        // Unmatched barcodes are recorded only when more than one barcode was scanned in total.
        // Take ["A","B"] where only A is on a supply: the copy ends as [B], barcodeList as [A],
        // the sum is 2, and B is added. A single unmatched scan ["C"] gives a sum of 1, so C is
        // not added.
        if (barcodes.size() + barcodeList.size() > 1)
            missingBarcodes.addAll(barcodes);

        // The set has no order, so the joined names can appear in any order. The plural string is
        // used once two or more barcodes are missing.
        final String messageArg = TextUtils.join(",", missingBarcodes);
        binding3.barcodesNotFoundBanner.setVisibility(missingBarcodes.isEmpty() ? View.GONE : View.VISIBLE);
        binding3.barcodesNotFoundBanner.setWarningTitle(getString(missingBarcodes.size() > 1 ? R.string.barcodes_not_found_banner_multiple : R.string.barcodes_not_found_banner_single, messageArg));
        binding3.barcodesNotFoundBanner.setWarningChevronIcon(R.drawable.ic_chevron_right);
        // Ellipsis can only be checked after layout. Once the title is ellipsized, the chevron and
        // click handling are enabled and the listener removes itself. A title that never
        // ellipsizes leaves it registered until the next call replaces it.
        if (bannerLayoutListener != null)
            binding3.barcodesNotFoundBanner.getViewTreeObserver().removeOnGlobalLayoutListener(bannerLayoutListener);
        // A new listener is created on each call, so it captures this call's messageArg for the
        // click handler.
        bannerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding3.barcodesNotFoundBanner.getIsEllipsized()) {
                    binding3.barcodesNotFoundBanner.setChevronIconVisibility(true);
                    binding3.barcodesNotFoundBanner.setClickable(true);
                    WarningItemView bannerView = binding3.barcodesNotFoundBanner;
                    ViewUtils2.runWhenReady(bannerView, new BarcodeNotFoundClickListener(MedPassBarcodeCartFragment.this, messageArg));
                    binding3.barcodesNotFoundBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };
        binding3.barcodesNotFoundBanner.getViewTreeObserver().addOnGlobalLayoutListener(bannerLayoutListener);
    }
    //endregion

    //region Event Processing...

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful order task lookup is handled here. Any other request code or result is
        // left to the base call above.
        if (resultCode == Activity.RESULT_OK && requestCode == GeneratedIds.orderTaskLookupRequest.intValue()) {
            if (data != null) {
                MedicationTask task = (MedicationTask) data.getSerializableExtra(StringIds.EXTRA_TASK);

                // match mode 2: no task in the cart matches the returned task
                if (Stream.of(tasks).noneMatch(new MedPassBarcodeItemPredicate(task))) {
                    // A task already matched in the cart is ignored. A new one goes through
                    // processItems before it joins the cart, and the whole cart is then set on
                    // progressNoteRecords so that BarcodeCartListObserver receives it.
                    List<MedicationTask> cart = tasks;
                    List<MedicationTask> added = Collections.singletonList(task);
                    processItems(added);
                    cart.addAll(added);
                    MedPassViewModel medPassViewModel = this.medPassViewModel;
                    medPassViewModel.progressNoteRecords.setValue(tasks);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);

        isEditing = true;
        // Looks the scan view model up in this fragment's own store under the key androidx uses by
        // default. An existing instance is reused. Otherwise the factory creates a new one.
        ViewModelProvider.Factory factory = new ScanViewModelFactory(ScanViewModel.ScanType.MEDICATION, validator);
        // The validator field is handed to the factory here, so any new scan view model is built
        // with it.
        viewModel = new ViewModelProvider(this, factory).get(ScanViewModel.class);

        // Both task lists are replaced from the arguments. ARG_ALL_TASKS must be present whenever
        // ARG_SELECTED_TASKS is, and the selected list must hold at least one task, because its
        // first entry becomes the current order.
        if (getArguments() != null && getArguments().containsKey(StringIds.ARG_SELECTED_TASKS)) {
            tasks.clear();
            allTasks.clear();
            tasks.addAll((List<MedicationTask>) getArguments().getSerializable(StringIds.ARG_SELECTED_TASKS));
            allTasks.addAll((List<MedicationTask>) getArguments().getSerializable(StringIds.ARG_ALL_TASKS));
            medPassViewModel.currentOrder = tasks.get(0);
        }
        handleBackNavigation();
    }

    /**
     * ASYNC mode runs this on an EventBus background thread. Responses for another active context
     * are dropped. Whether the request succeeded or failed, the response is then passed to
     * onStatusUpdate.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetObservations(ObservationQueries.ObservationsRequest.ObservationsResponse response) {
        if (!response.isFor(getOwner().activeId)) {
            return;
        }

        if (response.isSuccessful()) {
            observations.addAll(response.data);
        } else
            handleStatus(response);
        onStatusUpdate(response);
    }

    /**
     * Follows the same flow as the observations handler, but fills administrations instead.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrderAdministrations(OrderQueries.OrderAdministrationsRequest.OrderAdministrationsResponse response) {
        if (!response.isFor(getOwner().activeId)) {
            return;
        }

        if (response.isSuccessful()) {
            administrations.addAll(response.data);
        } else
            handleStatus(response);
        onStatusUpdate(response);
    }

    /**
     * A successful response refreshes the residents held by ResidentManager. inflateLayout sends
     * this request only when the filtered residents are empty.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrderAdministrationResultCodeList(OrderQueries.ResultCodesRequest.ResultCodesResponse response) {
        if (!response.isFor(getOwner().activeId)) {
            return;
        }

        if (response.isSuccessful()) {
            ResidentManager.INSTANCE.updateResidents(response.items);
        } else
            handleStatus(response);
        onStatusUpdate(response);
    }

    //endregion

    //region Support...

    @Override
    public void removeUnselectedTasks() {
        // The answered orders that are no longer selected after the save were stored.
        Set<String> answered = new HashSet<>(medPassViewModel.pendingByKey.keySet());
        // The key snapshot above is taken before this call, so nothing the call does to
        // pendingByKey changes it.
        super.removeUnselectedTasks();
        // The cart keeps its own list: the orders that the base took off the pass leave it too.
        Iterator<MedicationTask> cartTasks = tasks.iterator();
        while (cartTasks.hasNext()) {
            if (!selectedIds.contains(cartTasks.next().getKey())) {
                cartTasks.remove();
            }
        }
        // The stored orders also leave allTasks, so that no scan or lookup brings them back.
        Iterator<MedicationTask> scannable = allTasks.iterator();
        // Example: with answered keys {k1, k2} and selected keys {k2}, allTasks drops k1 but keeps
        // k2 and any task keyed k3 that was never answered. The cart above keeps only tasks keyed
        // k2.
        while (scannable.hasNext()) {
            String key = scannable.next().getKey();
            if (answered.contains(key) && !selectedIds.contains(key)) {
                scannable.remove();
            }
        }
    }

    @Override
    public boolean isBackAllowed() {
        // Returning true means the back press is held by the confirmation dialog, and false lets
        // it go ahead. The dialog is shown only when a title is registered and at least one cart
        // task matches BarcodeCartAllowedPredicate.
        if (activity.hasTitleFor(null)) {
            Stream taskStream = Stream.of(tasks);
            BarcodeCartAllowedPredicate allowedPredicate = BarcodeCartAllowedPredicate.INSTANCE;
            ObjFilter matchingTasks = new ObjFilter<>(taskStream.iterator(), allowedPredicate);
            // Counts every matching task, although only whether the count is above zero matters.
            long count = 0L;
            while (matchingTasks.hasNext()) {
                matchingTasks.next();
                count += 1L;
            }
            if (count > 0L) {
                hideKeyboard();
                ViewUtils2.dismissFocus(activity);
                showDialogOnTop(new BarcodeCartBackListener(this), null,
                        getString(R.string.documentation_unsaved_changes_dialog_title),
                        getString(R.string.ok), getString(R.string.cancel));
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindViews() {
        // Points the base class view fields at this layout's views. setupViews relies on
        // fabScrollView, so this must run after inflateLayout has set binding3.
        fabScrollView = binding3.fabNestedScrollView;
        warningView = binding3.errorBanner;
        recyclerView = binding3.supplementaryDocRecyclerView;
        supplementaryTitle = binding3.supplementaryDocTitle;
        headerView = binding3.includedItem;

        binding3.scanBarcodeFabButton.setVisibility(View.VISIBLE);
        ViewUtils2.runWhenReady(binding3.scanBarcodeFabButton, new BarcodeCartClickListener(this));
    }

    @Override
    public void handleBackNavigation() {
        registerTitle(getString(R.string.documentation_unsaved_changes_dialog_message));
    }
    //endregion

    //region Constants...
    public static final int INITIAL_INDEX = 0;
    //endregion
}
