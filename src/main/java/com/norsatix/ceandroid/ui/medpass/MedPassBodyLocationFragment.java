/*
 * Lets the user pick body sites for an order from a list requested from the server. onCreate takes
 * MedPassViewModel and MedPassDetailViewModel from the activity, so the selection outlives this
 * fragment, and it must run before onCreateView, which reads them. onCreateView seeds the adapter
 * from the view model, registers the chip, adapter and view model observers, and then requests the
 * sites. The response, handled on the main thread, sorts the sites and posts them to notes and
 * summaries. updateSelection keeps the chips, toolbar title, FAB, adapter and view model in step,
 * and onDestroyView clears notes and records whether the search was expanded.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import pe.solrovan.StringIds;
import pe.meldeto.BodyLocationAdapter;
import androidx.lifecycle.ViewModelProvider;
import com.annimon.stream.Stream;
import filters.medpass.BodyLocationBackListener;
import filters.medpass.BodyLocationBinding;
import filters.medpass.BodyLocationListConsumer;
import filters.medpass.BodyLocationListObserver;
import filters.medpass.BodyLocationObserver;
import filters.medpass.BodyLocationObserver2;
import filters.medpass.BodyLocationSaveClickListener;
import filters.medpass.BodyLocationSearchListener;
import filters.medication.CaseInsensitiveNameComparator;
import filters.medication.MedicationTask;
import filters.medication.OrderBodySite;
import com.annimon.stream.operator.ObjSorted;
import pe.prirevex.OrderQueries;
import pe.selection.SelectionController;
import pe.view.ViewUtils2;
import pe.garlania.MedPassDetailViewModel;
import pe.garlania.MedPassViewModel;
import org.greenrobot.eventbus.Subscribe;
import androidx.databinding.DataBindingUtil;

public class MedPassBodyLocationFragment extends CEBaseFragment {
//region Fields...
    public static final int INITIAL_INDEX = 0;

    public BodyLocationBinding binding;

    /**
     * Both values are read from the arguments in onCreate and stay null when there are no
     * arguments.
     */
    public MedicationTask documentationItem;

    public MedPassDetailViewModel.LoadMode mode;

    public MedPassDetailViewModel viewModel;

    public MedPassViewModel bodyLocationViewModel;

    public SelectionController bodyLocationSelector;

    public BodyLocationAdapter adapter;

    /**
     * Null until the options menu is created, which is why onDestroyView checks it.
     */
    public MenuItem searchMenuItem;
//endregion

//region Fragment Creation Lifecycle...
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = (BodyLocationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_body_location, container, false);
        PccToolbar toolbar = binding.toolbar;
        toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new BodyLocationBackListener(this));
        toolbar.setTitle(R.string.med_pass_body_location_header_text);

        adapter = new BodyLocationAdapter();
        // Sites already stored on the view model start out selected in the adapter. A null value
        // leaves the adapter's selection empty.
        List<OrderBodySite> orderBodySites = viewModel.orders.getValue();
        if (orderBodySites != null) {
            adapter.selectedLocations.clear();
            adapter.selectedLocations.addAll(orderBodySites);
        }
        binding.scrollView.setAdapter(adapter);

        // set the items previously selected
        updateSelection(viewModel.selectedItems);

        // These observers use the view lifecycle, so they end with this view and are added again
        // for the next one.
        adapter.selectionLiveData.observe(getViewLifecycleOwner(), new BodyLocationObserver2(this));

        binding.chipView.getSelectedBodyLocationsLiveData().observe(getViewLifecycleOwner(), new BodyLocationListObserver(this));

        binding.scrollView.setFabIcon(R.drawable.ic_arrow_forward);
        binding.scrollView.setOnFabClickListener(new BodyLocationSaveClickListener(this));

        viewModel.summaries.observe(getViewLifecycleOwner(), new BodyLocationObserver(this));
        viewModel.notes.observe(getViewLifecycleOwner(), new BodyLocationListConsumer(this));

        activity.showLoading();
        // The request is narrowed by the filter's text. The loading indicator stays up until the
        // response handler hides it.
        new OrderQueries.BodySitesRequest(viewModel.filter.toString(), Boolean.FALSE).withContext(getOwner().activeId).execute();
        return binding.l;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getOwner().setActive(true);
        // Both view models come from the activity's store, so other fragments of the same activity
        // share these instances.
        bodyLocationViewModel = new ViewModelProvider(activity).get(MedPassViewModel.class);
        viewModel = new ViewModelProvider(activity).get(MedPassDetailViewModel.class);
        if (getArguments() != null) {
            documentationItem = (MedicationTask) getArguments().getSerializable(StringIds.ARG_TASK);
            mode = (MedPassDetailViewModel.LoadMode) getArguments().getSerializable(StringIds.ARG_LOAD_MODE);
        }
    }

    /**
     * Update the selected items and adapter based on the given {@link OrderBodySite}s
     *
     * @param selectedLocations the body sites to select
     */
    public final void updateSelection(List<OrderBodySite> selectedLocations) {
        // The chips, title and FAB are updated first, then the adapter and view model.
        // selectedLocations must not be null. With three sites the title is formatted with 3 and
        // the FAB is shown. With none, the plain header returns and the FAB is hidden.
        binding.chipView.setSelection(this, selectedLocations);

        if (selectedLocations.isEmpty()) {
            binding.toolbar.setTitle(getString(R.string.med_pass_body_location_header_text));
            binding.scrollView.hideFab();
        } else {
            binding.toolbar.setTitle(getString(R.string.med_pass_body_location_item_selected, Integer.valueOf(selectedLocations.size())));
            binding.scrollView.showFab();
        }

        // update the adapter and set selected
        adapter.selectedLocations.clear();
        adapter.selectedLocations.addAll(selectedLocations);

        // update the live data source and notify
        viewModel.supplementaryItems.clear();
        // supplementaryItems is replaced in place, and directions is then set with setValue, which
        // LiveData only allows on the main thread.
        viewModel.supplementaryItems.addAll(selectedLocations);
        viewModel.directions.setValue(selectedLocations);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        searchMenuItem = menu.findItem(R.id.action_search);
        // initialized holds whether the search was expanded when the last view was destroyed, so
        // in that case the search opens expanded again.
        if (viewModel.initialized) {
            searchMenuItem.expandActionView();
        }

        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.med_pass_body_location_search_hint));

        TextView searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        ViewUtils2.styleSearchText(searchText);

        searchView.setOnQueryTextListener(new BodyLocationSearchListener(this));
    }

    /**
     * Main thread mode, so the views can be touched directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetOrderAdministrationBodySites(OrderQueries.BodySitesRequest.BodySitesResponse response) {

        if (!response.isFor(getOwner().activeId)) {
            return;
        }

        activity.hideLoading();

        if (response.isSuccessful()) {
            // sort the sites by name
            Stream sites = Stream.of(response.data);
            int sortOrder = OrderBodySite.Sorting.NAME_ORDER;
            CaseInsensitiveNameComparator comparator = CaseInsensitiveNameComparator.INSTANCE;
            // The order comes from CaseInsensitiveNameComparator. The sorted result is copied into
            // a new list.
            Iterator it = new ObjSorted<>(sites.iterator(), comparator);
            ArrayList items = new ArrayList<>();
            while (it.hasNext()) {
                items.add(it.next());
            }
            // update view model data
            viewModel.hasChanges = true;
            // orderItems is replaced in place. The same sorted list is then posted to both notes
            // and summaries, which the observers from onCreateView receive on the main thread.
            viewModel.orderItems.clear();
            viewModel.orderItems.addAll(items);
            viewModel.notes.postValue(items);
            viewModel.summaries.postValue(items);
        } else {
            Objects.requireNonNull(viewModel);
            handleStatus(response);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (searchMenuItem != null) {
            // Records the search expansion for the next view and clears the filter text.
            viewModel.initialized = searchMenuItem.isActionViewExpanded();
            viewModel.filterText = "";
        }
        ArrayList<OrderBodySite> emptyList = new ArrayList<>();
        // LiveData replays its latest value to new observers. Emptying notes here keeps the next
        // view from receiving the old sites before its own request returns.
        viewModel.notes.setValue(emptyList);
        viewModel.hasChanges = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Objects.requireNonNull(viewModel);
    }
    //endregion
}
