/*
 * Shows residents grouped into sections by name, as the second page of the parent's pager. Like
 * the location page, it takes the AlertQuery view model from the parent fragment and shares it,
 * starts the list in an initial state, follows the view model's result lists and posts a sort
 * request with the name comparator when a row is tapped. It differs in using a sectioned adapter,
 * whose header layout is also inflated once as the list's pinned header.
 */
package com.norsatix.ceandroid.ui.residents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.indexheaderlist.PinnedHeaderRecycleView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import filters.adapters.SectionedAdapter;
import app.databinding.ResidentListBaseBinding;
import androidx.databinding.DataBindingUtil;
import pe.evvelor.PageRepository;
import pe.pelmefen.AlertQuery;
import androidx.lifecycle.ViewModelProvider;
import pe.recycler.RecyclerAdapter;
import pe.synevia.Details;
import filters.residents.ByNameListConsumer;
import filters.residents.ByNameResidentConsumer;
import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;

public class ByNameFragment extends CEBaseFragment implements RecyclerAdapter.OnItemClickListener {

    public AlertQuery viewModel;

    public ResidentListBaseBinding binding;

    public SectionedAdapter<Details> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(getParentFragment()).get(AlertQuery.class);
        PageRepository pageRepository = new ViewModelProvider(activity).get(PageRepository.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_by_name, container, false);
        adapter = new SectionedAdapter<>(getContext(), R.layout.list_item_resident);
        // Must be set before the pinned header is inflated below, because that inflation reads
        // headerLayoutId from the adapter.
        adapter.headerLayoutId = R.layout.list_section_header_patient;
        adapter.listener = this;
        binding.residentList.setAdapter(adapter);
        binding.residentList.setLayoutManager(new LinearLayoutManager(getContext()));
        SectionedAdapter<Details> adapter = this.adapter;
        PinnedHeaderRecycleView recyclerView = binding.residentList;
        // The pinned header uses the same layout as the section headers, inflated through the
        // adapter's inflater against the list without being attached to it.
        recyclerView.setPinnedHeaderView(adapter.inflater.inflate(adapter.headerLayoutId, recyclerView, false));
        ResidentManager.INSTANCE.profileHolder.observe(getViewLifecycleOwner(), new ByNameResidentConsumer(this));
        loadList(1, false);
        viewModel.resultLists.observe(getViewLifecycleOwner(), new ByNameListConsumer(this));
        return binding.getRoot();
    }

    /**
     * Behaves as on the location page: the list state goes through ViewUtils2, and the empty image
     * is visible only when showImage is true.
     */
    public final void loadList(int state, boolean showImage) {
        ViewUtils2.showListState(state, binding.residentList, binding.loadingView, null);
        binding.emptyScreen.emptyImage.setVisibility(showImage ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        activity.showLoading();
        // Sectioned entries are wrappers whose item field holds the row object, so it is cast back
        // to Details before its id is read.
        Details details = (Details) adapter.items.get(position).item;
        viewModel.addSortRequest(details.getId(), Details.RuleListComparators.BY_NAME);
    }
}
