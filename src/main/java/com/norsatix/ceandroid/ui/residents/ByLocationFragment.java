/*
 * Shows residents in a flat list ordered by location, as one page of the parent fragment's pager.
 * onCreate gets the AlertQuery view model scoped to that parent, so this page and the name page
 * share one instance. onCreateView wires the adapter, sets an initial list state and subscribes to
 * the shared profile holder and to the view model's result lists. Tapping a row posts a sort
 * request to the shared view model using the location comparator.
 */
package com.norsatix.ceandroid.ui.residents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import filters.adapters.GenericListAdapter;
import app.databinding.ResidentListBinding;
import androidx.databinding.DataBindingUtil;
import pe.evvelor.PageRepository;
import pe.pelmefen.AlertQuery;
import androidx.lifecycle.ViewModelProvider;
import pe.recycler.RecyclerAdapter;
import pe.synevia.Details;
import filters.residents.ByLocationListConsumer;
import filters.residents.LocationResidentConsumer;
import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;

public class ByLocationFragment extends CEBaseFragment implements RecyclerAdapter.OnItemClickListener {

    public AlertQuery viewModel;

    public ResidentListBinding binding;

    public GenericListAdapter<Details> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParentFragment() must be non-null here; scoping to the parent lets the parent observe
        // the sort requests this page posts.
        this.viewModel = new ViewModelProvider(getParentFragment()).get(AlertQuery.class);
        PageRepository pageRepository = new ViewModelProvider(activity).get(PageRepository.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_by_location, container, false);

        adapter = new GenericListAdapter<>(getContext(), R.layout.list_item_resident);
        adapter.listener = this;
        binding.residentList.setAdapter(adapter);
        binding.residentList.setLayoutManager(new LinearLayoutManager(getContext()));
        ResidentManager.INSTANCE.profileHolder.observe(getViewLifecycleOwner(), new LocationResidentConsumer(this));
        // Runs before resultLists is observed, so the list has a state even if no result has been
        // posted yet.
        loadList(1, false);
        viewModel.resultLists.observe(getViewLifecycleOwner(), new ByLocationListConsumer(this));
        return binding.getRoot();
    }

    /**
     * Hands the state to ViewUtils2 together with the list and loading view, then shows the
     * empty-screen image only when showImage is true.
     */
    public final void loadList(int state, boolean showImage) {
        ViewUtils2.showListState(state, binding.residentList, binding.loadingView, null);
        binding.emptyScreen.emptyImage.setVisibility(showImage ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        activity.showLoading();
        // items holds Details directly, unlike the sectioned adapter on the name page.
        Details details = adapter.items.get(position);
        viewModel.addSortRequest(details.getId(), Details.RuleListComparators.BY_LOCATION);
    }
}
