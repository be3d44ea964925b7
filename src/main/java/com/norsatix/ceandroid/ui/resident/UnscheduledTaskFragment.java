/*
 * Lists the service templates a resident can have documented outside the schedule, and opens the
 * documentation screen for the chosen one. onStart requests the template list for the current
 * facility. The asynchronous response is sorted, wrapped and posted to unscheduledTasksLiveData,
 * whose observer fills the list. A tap requests the template's detail. Its response opens
 * ServiceDocumentationFragment in editable mode, and a RESULT_OK from that screen closes this one
 * with RESULT_OK. Search state and the resident come from view models scoped to the activity, so
 * they are shared with other fragments there.
 */
package com.norsatix.ceandroid.ui.resident;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pe.recycler.RecyclerAdapter;
import pe.w5.PageType;
import pe.solrovan.GeneratedIds;
import pe.solrovan.PatientChartHeaderBaseBinding;
import pe.solrovan.StringIds;
import pe.solrovan.UnscheduledTasksBindingBase;
import pe.valsarex.AssignmentState;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import pe.taltevo.EditMode;
import filters.tasks.InstructionInfo;
import pe.stream.Optional;
import com.annimon.stream.function.Function;
import filters.adapters.GenericListAdapter;
import pe.selritix.Resident;
import pe.ixnebex.UnscheduledTaskBackClickListener;
import pe.ixnebex.UnscheduledTaskObserver;
import pe.ixnebex.UnscheduledTaskRefreshRunnable;
import pe.ixnebex.UnscheduledTaskResultListener;
import pe.ixnebex.UnscheduledTaskSearchListener;
import pe.selection.SelectionController;
import pe.galridor.ServiceTemplateDetailApi;
import pe.galridor.ServiceTemplateListApi;
import pe.torvoza.ResidentManager;
import pe.synevia.Details;
import pe.f7.ServiceTemplate;
import pe.f7.ServiceTemplateDescriptionComparator;
import pe.calsatia.CalsaTiaViewModel;
import pe.calsatia.ResidentSearchState;
import pe.calsatia.ResidentSectionHeader;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;

public class UnscheduledTaskFragment extends CEBaseFragment implements RecyclerAdapter.OnItemClickListener {
    public static final int initialPosition = 0;
    /**
     * Values are posted from the background-thread event handler and observed on the main thread.
     */
    public MutableLiveData<List<ResidentSectionHeader>> unscheduledTasksLiveData = new MutableLiveData<>();
    public UnscheduledTasksBindingBase binding;
    public ResidentSearchState searchViewModel;
    public GenericListAdapter<ResidentSectionHeader> taskAdapter;
    public MenuItem searchMenuItem;
    public AssignmentState residentViewModel;
    public SelectionController<ResidentSectionHeader> pendingItems;
    public CalsaTiaViewModel taskViewModel;

    @Override
    public void onItemClick(View view, int position) {
        // Open detail screen to document task
        activity.showProgress();

        ResidentManager residentManager = ResidentManager.INSTANCE;
        // The tapped position indexes the adapter's items directly. The request carries that
        // item's template id and the facility of the current visit.
        ServiceTemplateDetailApi.ServiceTemplateDetailRequest request = new ServiceTemplateDetailApi.ServiceTemplateDetailRequest(
                residentManager.timeoutSeconds,
                taskAdapter.items.get(position).source.getTemplateId().intValue(),
                residentViewModel.visit.getFacId());
        request.withContext(getOwner().activeId).execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOwner().setActive(true);
        searchViewModel = new ViewModelProvider(activity).get(ResidentSearchState.class);
        // The observer is tied to the fragment lifecycle and registered in onCreate, so it is
        // added once per fragment instance.
        unscheduledTasksLiveData.observe(this, new UnscheduledTaskObserver(this));
        taskViewModel = new ViewModelProvider(activity).get(CalsaTiaViewModel.class);
        // The arguments must include the resident. Storing it in the activity-scoped
        // CalsaTiaViewModel makes it available to other fragments that read viewModel.resident.
        taskViewModel.setResident((Resident) getArguments().getSerializable(StringIds.RESIDENT));
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This fragment inflates its own search menu before looking up the search item.
        inflater.inflate(R.menu.menu_search, menu);
        searchMenuItem = menu.findItem(R.id.action_search);

        // loaded is written in onDestroyView, so a search that was open before the view was
        // rebuilt opens again.
        if (searchViewModel.loaded) {
            searchMenuItem.expandActionView();
        }

        @SuppressWarnings("RedundantCast")
        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        TextView searchEditText = searchView.findViewById(R.id.search_src_text);
        ViewUtils2.applySearchTextStyle(searchEditText);

        searchView.setOnQueryTextListener(new UnscheduledTaskSearchListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (UnscheduledTasksBindingBase) DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_unscheduled_task,
                container,
                false);

        // onStart and onItemClick read residentViewModel, so it has to be set here, before the
        // fragment starts.
        residentViewModel = ResidentManager.INSTANCE.filterState;
        taskAdapter = new GenericListAdapter<>(getContext(), R.layout.list_item_unscheduled_task);
        taskAdapter.listener = this;
        // The results observer is tied to the view lifecycle, so it is removed with the view and
        // added again when the view is recreated.
        searchViewModel.results.observe(getViewLifecycleOwner(), new UnscheduledTaskResultListener(this));

        binding.setResident(taskViewModel.resident);
        binding.taskList.setAdapter(taskAdapter);
        binding.taskList.setLayoutManager(new LinearLayoutManager(activity));

        // Configure header
        PatientChartHeaderBaseBinding headerBinding = (PatientChartHeaderBaseBinding) DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.toolbar_header_resident_collapsed,
                binding.appBar,
                true);

        // Configure toolbar
        headerBinding.setPatientTask(taskViewModel.resident);
        PccToolbar toolbar = headerBinding.toolbar;
        toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new UnscheduledTaskBackClickListener(this));

        // Patient header info
        setupResidentView(headerBinding.headerLayout, taskViewModel.resident, null);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (searchMenuItem != null) {
            // Only whether the search field was expanded is remembered, not its query.
            searchViewModel.loaded = searchMenuItem.isActionViewExpanded();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetServiceTemplateDetails(ServiceTemplateDetailApi.ServiceTemplateDetailRequest.ServiceTemplateDetailResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }
        activity.hideProgress();

        // On success, the detail gets the resident from taskViewModel and opens as editable. The
        // request code is the one onActivityResult checks.
        if (event.isSuccess()) {
            InstructionInfo detail = event.getData();
            detail.setDetails(new Details(Optional.ofNullable(taskViewModel.resident)));
            Intent intent = ServiceDocumentationFragment.newIntent(
                    getActivity(), detail, null, EditMode.EDITABLE, PageType.ResidentPRN);
            startActivityForResult(intent, GeneratedIds.unscheduledTaskRequest.intValue());
        } else {
            handleStatus(event);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetUnscheduledTasks(ServiceTemplateListApi.ServiceTemplateListRequest.ServiceTemplateListResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }
        activity.hideProgress();
        
        if (event.isSuccess()) {
            // Sort the templates and wrap each one as a list item
            com.annimon.stream.Stream templates = com.annimon.stream.Stream.of(event.serviceTemplates);
            // Sorting is lazy, like the mapping below: the templates are sorted and wrapped only
            // as the loop pulls them into the list.
            pe.evnovel.SortedIterator sorted = new pe.evnovel.SortedIterator<>(templates.iterator(), ServiceTemplateDescriptionComparator.INSTANCE);
            Function mapper = (Function<ServiceTemplate, ResidentSectionHeader>) ResidentSectionHeader::new;
            Iterator iterator = new pe.evnovel.MapIterator<>(sorted, mapper);
            // An empty template list still posts an empty list, so the screen is refreshed to show
            // no items.
            ArrayList list = new ArrayList<>();
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
            // postValue is used because this handler runs on a background thread.
            unscheduledTasksLiveData.postValue(list);

            ViewUtils2.runOnUiThread(new UnscheduledTaskRefreshRunnable(this));
        } else {
            handleStatus(event);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        activity.showProgress();

        // When the position is unset, null is sent instead of a position id.
        Integer isScanned = residentViewModel.position.isUnset() ? null : residentViewModel.position.getId();
        new ServiceTemplateListApi.ServiceTemplateListRequest(
                ResidentManager.INSTANCE.timeoutSeconds,
                residentViewModel.visit.getFacId(),
                Boolean.FALSE,
                isScanned)
                .withContext(getOwner().activeId)
                .execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass always sees the result first. Then a successful documentation result
        // closes this screen and returns RESULT_OK to the activity's caller.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GeneratedIds.unscheduledTaskRequest.intValue() && resultCode == Activity.RESULT_OK) {

            activity.setResult(Activity.RESULT_OK, null);
            activity.onBackPressed();
        }
    }
}
