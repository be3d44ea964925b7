/*
 * Shows a list of medication tasks passed in through the arguments and returns the one the user
 * taps to the calling activity. onCreate copies the tasks and the resident from the arguments.
 * onCreateView builds the list once and collects the last order administration ids of the tasks.
 * When there are any, it sends a request, and onEventGetOrderAdministrations fills the adapter's
 * reminders map from the response before showing the tasks; otherwise the tasks are shown at once.
 * applyTasks either shows the whole list or resubmits a saved search query through the search
 * view, and onClick puts the tapped task into the result intent and finishes.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pe.meldeto.MedPassCardAdapter;
import pe.prirevex.OrderQueries;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import androidx.lifecycle.ViewModelProvider;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import filters.medication.NonNullFilter;
import filters.medpass.AppBarFabBinding2;
import filters.medpass.MedPassOrderTaskBackClickListener;
import filters.medpass.MedPassOrderTaskListConsumer;
import filters.medpass.MedPassOrderTaskSearchListener;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministration;
import com.annimon.stream.operator.ObjFilter;
import com.annimon.stream.operator.ObjMap;
import pe.selritix.Resident;
import pe.selection.SelectionController;
import pe.calnovan.AppUtils;
import pe.view.ViewUtils2;
import pe.garlania.MedPassViewModel;
import org.greenrobot.eventbus.Subscribe;
import androidx.databinding.DataBindingUtil;

/**
 * Fragment for looking up Med Pass order tasks.
 */
public class MedPassOrderTaskLookupFragment extends CEBaseFragment implements View.OnClickListener {

    public static final int NO_VALUE = 0;

    /**
     * Filled only in onCreate, and only when the arguments carry EXTRA_TASKS; otherwise it stays
     * empty, and onCreateView goes straight to applyTasks because there are no ids to request.
     */
    public final List<MedicationTask> tasks = new ArrayList<>();
    public AppBarFabBinding2 binding;
    public MedPassCardAdapter adapter;
    /**
     * When non-empty, applyTasks resubmits this query through the search view instead of showing
     * the full list.
     */
    public String searchQuery;
    public MedicationTask selectedTask;
    /**
     * Set in onCreateOptionsMenu; applyTasks dereferences it whenever searchQuery is non-empty, so
     * the menu must exist before a non-empty query is applied.
     */
    public MenuItem searchMenuItem;

    public SelectionController<MedicationTask> taskSelector;
    public Resident resident;
    public PatientTaskBaseBinding headerBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getOwner().setActive(true);
        MedPassViewModel viewModel = new ViewModelProvider(this).get(MedPassViewModel.class);
        if (getArguments() != null && getArguments().containsKey(StringIds.EXTRA_TASKS)) {
            // Unchecked cast: the argument must be a List of MedicationTask. The resident is read
            // only in this branch, so it stays null when EXTRA_TASKS is absent, and the toolbar
            // header then gets a null resident.
            tasks.addAll((List<MedicationTask>) getArguments().getSerializable(StringIds.EXTRA_TASKS));
            resident = (Resident) getArguments().getSerializable(StringIds.EXTRA_RESIDENT);
        }
    }

    public final void applyTasks(List<MedicationTask> tasks) {
        // A new selector is built over the given list on every call, so a selector built earlier
        // is replaced rather than updated.
        taskSelector = new SelectionController<>(tasks, new MedPassOrderTaskListConsumer(this), true);
        if (TextUtils.isEmpty(searchQuery)) {
            showTasks(tasks);
        } else {
            // With searchQuery "asp", for example, the list is not shown here; setQuery with
            // submit set to true hands "asp" to the registered MedPassOrderTaskSearchListener.
            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setQuery(searchQuery, true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        ViewUtils2.styleSearchText((TextView) searchView.findViewById(R.id.search_src_text));

        searchView.setOnQueryTextListener(new MedPassOrderTaskSearchListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view and its bindings are built only on the first call. Later calls return the same
        // root, so the administration request is not sent again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_lookup, container, false);
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.toolbar_header_resident_documentation,
                    binding.appBar,
                    true);
            headerBinding.toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_clear);
            headerBinding.toolbar.setNavigationOnClickListener(new MedPassOrderTaskBackClickListener(this));
            headerBinding.toolbar.setActionButtonVisible(false);
            headerBinding.setPatientTask(resident);

            if (adapter == null) {
                adapter = new MedPassCardAdapter(getContext(), this);
                adapter.headerLayoutId = R.layout.list_section_header_prn_intermediate;
            }

            binding.fabScrollView.setAdapter(adapter);

            // The loading indicator shown here is hidden either in the else branch below or when
            // the matching response arrives.
            activity.showLoading();
            // Collect the non-null last order administration ids of the tasks
            Stream<MedicationTask> taskStream = Stream.of(tasks);
            Function<MedicationTask, Long> idMapper = MedicationTask::getLastOrderAdministrationId;
            // Example: tasks whose last order administration ids are 5, null and 9 yield the list
            // [5, 9].
            Iterator<Long> idIterator = new ObjFilter<>(new ObjMap<>(taskStream.iterator(), idMapper), NonNullFilter.INSTANCE);
            List<Long> orderAdministrationIds = new ArrayList<>();
            while (idIterator.hasNext()) {
                orderAdministrationIds.add(idIterator.next());
            }
            if (!orderAdministrationIds.isEmpty()) {
                OrderQueries.OrderAdministrationsRequest request =
                        new OrderQueries.OrderAdministrationsRequest(orderAdministrationIds);
                // Tagging the request with the owner's activeId lets
                // onEventGetOrderAdministrations pick out its own response.
                request.withOwner(getOwner().activeId).send();
            } else {
                // If no order administrations, then show results immediately
                applyTasks(tasks);
                activity.hideLoading();
            }
        }
        return binding.l;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetOrderAdministrations(
            OrderQueries.OrderAdministrationsRequest.OrderAdministrationsResponse response) {
        // A response for any other owner is dropped without touching the loading indicator or the
        // list.
        if (!response.isFor(getOwner().activeId)) {
            return;
        }
        activity.hideLoading();
        List<OrderAdministration> orderAdministrations = new ArrayList<>();
        // On failure the status goes to handleStatus, but the code still continues: reminders are
        // cleared and the tasks are shown without administrations.
        if (response.isSuccessful()) {
            orderAdministrations.addAll(response.data);
        } else {
            handleStatus(response);
        }
        // Clearing first drops entries from an earlier response. Entries are keyed by
        // administration id, so a repeated id keeps the last administration.
        adapter.reminders.clear();
        for (OrderAdministration administration : orderAdministrations) {
            adapter.reminders.put(administration.getId(), administration);
        }
        applyTasks(tasks);
    }

    /**
     * Replaces the adapter's items and switches between the empty screen and the list. An empty or
     * null list shows only the empty screen.
     */
    public final void showTasks(List<MedicationTask> tasks) {
        adapter.setItems(tasks);
        boolean noResultFound = AppUtils.isNullOrEmpty(tasks);
        binding.emptyScreen.getRoot().setVisibility(noResultFound ? View.VISIBLE : View.GONE);
        binding.fabScrollView.setVisibility(noResultFound ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // finish with return code to return to the calling activity
        selectedTask = (MedicationTask) v.getTag();
        Intent intent = new Intent();
        intent.putExtra(StringIds.EXTRA_TASK, selectedTask);
        finishWithResult(Activity.RESULT_OK, intent);
    }

}
