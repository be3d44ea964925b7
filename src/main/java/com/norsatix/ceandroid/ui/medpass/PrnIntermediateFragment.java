/*
 * Lists the PRN tasks of one order, sorted by priority, and returns to this screen after the next
 * med pass step. onCreate reads the order and the tasks from the arguments and sorts the tasks.
 * onCreateView builds the list, the FAB unless EXTRA_HIDE_FAB is true, the toolbar and the
 * resident header, and chooses the sub-header text by follow-up status. onResume shows an amber
 * warning banner for deferred tasks. When a REQUEST_MED_PASS result returns with RESULT_OK or code
 * 17, observeResult reloads the order's task and hands the result code to PrnIntermediateListener.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pe.meldeto.PrnIntermediateAdapter;
import pe.w5.AnalyticsEvent;
import pe.solrovan.GeneratedIds;
import pe.solrovan.PatientChartHeaderBaseBinding;
import pe.solrovan.StringIds;
import androidx.lifecycle.ViewModelProvider;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import app.databinding.AppBarBinding;
import filters.medpass.PrnBackClickListener;
import filters.medpass.PrnIntermediateItemClickListener;
import filters.medpass.PrnIntermediateListener;
import filters.medpass.PrnIntermediatePredicate;
import filters.medpass.PrnItemConsumer;
import filters.medpass.PrnCalsaTiaClickListener;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import com.annimon.stream.iterator.LazyIterator;
import com.annimon.stream.operator.ObjSorted;
import com.annimon.stream.operator.ObjPeek;
import pe.selritix.Resident;
import pe.garlania.OrderTaskViewModel;
import androidx.databinding.DataBindingUtil;

/**
 * Intermediate screen listing the PRN tasks of an order.
 */
public class PrnIntermediateFragment extends CEBaseFragment {

    public static final int NO_VALUE = 0;

    public AppBarBinding binding;
    public PrnIntermediateAdapter adapter;
    public Task2 order;
    /**
     * Already sorted by sortTasks; it is null when the arguments are missing.
     */
    public List<MedicationTask> tasks;
    public PatientChartHeaderBaseBinding headerBinding;
    public OrderTaskViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order = (Task2) getArguments().getSerializable(StringIds.EXTRA_ORDER);
            // sortTasks rejects null, so the arguments must carry EXTRA_TASKS whenever they exist.
            tasks = sortTasks((List<MedicationTask>) getArguments().getSerializable(StringIds.EXTRA_TASKS));
        }
        viewModel = new ViewModelProvider(this).get(OrderTaskViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Unlike the med pass tab fragments, the binding is inflated on every call; updateAdapter
        // keeps the existing adapter and only resets its items.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prn_intermediate, container, false);

        // The FAB is shown unless the flag is present and true; missing arguments, a missing key
        // or a false value all show it.
        if (getArguments() == null ||
                !getArguments().containsKey(StringIds.EXTRA_HIDE_FAB) ||
                !getArguments().getBoolean(StringIds.EXTRA_HIDE_FAB)) {
            binding.fabScrollView.setFabIcon(R.drawable.ic_arrow_forward);
            binding.fabScrollView.setOnFabClickListener(new PrnCalsaTiaClickListener(this));
            binding.fabScrollView.showFab();
        } else {
            binding.fabScrollView.hideFab();
        }

        // The adapter must exist before it is attached to the list below.
        updateAdapter();

        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.toolbar_header_resident_collapsed,
                binding.appBar,
                true);

        binding.fabScrollView.setAdapter(adapter);

        int prnLabelId;
        // follow up or requires follow up
        if (order.getFollowUpStatus() == Task2.FollowUpStatus.PENDING_FOLLOW_UP) {
            prnLabelId = R.string.prn_intermediate_sub_header_prn_follow_up;
        } else {
            prnLabelId = R.string.prn_intermediate_sub_header_prn;
        }
        binding.prnType.setText(prnLabelId);
        headerBinding.toolbar.setupWithActivity(activity, false, null, true,
                isPopup? R.drawable.ic_clear : R.drawable.ic_arrow_back);
        headerBinding.toolbar.setNavigationOnClickListener(new PrnBackClickListener(this));

        // The header's resident is built from the order's patient, not read from the arguments.
        Resident resident = new Resident(order.getPatient());
        headerBinding.setPatientTask(resident);

        setupResidentView(headerBinding.headerLayout, resident, AnalyticsEvent.SelectResidentHeaderOrder);

        return binding.l;
    }

    /**
     * Sorts the tasks by {@link MedicationTask#priorityComparator}.
     */
    public final List<MedicationTask> sortTasks(List<MedicationTask> medicationTasks) {
        // A null list throws here, before any iterator is built.
        Objects.requireNonNull(medicationTasks);
        LazyIterator<MedicationTask> taskIterator = new LazyIterator<>(medicationTasks);
        // ObjPeek passes each task to PrnItemConsumer as it is pulled. toList pulls every task
        // once, so the consumer runs once per task, before sorting.
        Iterator<MedicationTask> selectedTasks = new ObjPeek<>(taskIterator, PrnItemConsumer.INSTANCE);
        // The tasks are ordered by MedicationTask.priorityComparator.
        Iterator<MedicationTask> sortedTasks = new ObjSorted<>(selectedTasks, MedicationTask.priorityComparator);
        return Stream.of(sortedTasks).toList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the banner reflects the order's state after returning from
        // another screen.
        if (viewModel.isDeferredTask(order)) {
            binding.warningBanner.setVisibility(View.VISIBLE);
            binding.warningBanner.setBannerColor(pe.resources.AppResources.getColor(requireContext(), R.color.amber));
            binding.warningBanner.setWarningTitle(
                    getString(R.string.med_pass_future_shift_warning_banner_text));
            binding.warningBanner.setWarningIcon(R.drawable.ic_warning);
        } else {
            binding.warningBanner.setVisibility(View.GONE);
        }
    }

    public final void updateAdapter() {
        if (adapter == null) {
            adapter = new PrnIntermediateAdapter(getContext(), new PrnIntermediateItemClickListener(this));
            adapter.headerLayoutId = R.layout.list_section_header_prn_intermediate;
        }
        // Replaces the adapter's items with the current sorted tasks.
        adapter.setItems(tasks);
    }

    public Predicate<MedicationTask> selectionListener = new PrnIntermediatePredicate(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GeneratedIds.REQUEST_MED_PASS) {
            // Any other result code for REQUEST_MED_PASS is ignored without calling super.
            if (resultCode == Activity.RESULT_OK || resultCode == 17) {
                activity.showLoading();
                observeResult(resultCode);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void observeResult(int resultCode) {
        // Observing with the view lifecycle owner ends the observation when the view is destroyed.
        // The order is cast to pe.bribeno.Task for the load.
        viewModel.loadSingleTask(getViewLifecycleOwner(), (pe.bribeno.Task) order).observe(getViewLifecycleOwner(),
                new PrnIntermediateListener(this, resultCode));
    }
}
