/*
 * The kardex list page inside the care plan tabs, reading its items from the parent fragment's
 * ResidentEntry view model. Items are shown in an ExpandableAdapter whose header layout also
 * serves as the pinned header, and the page switches between the list and an empty message. A
 * SelectionController over viewModel.items with updateKardexes as its listener is placed in
 * viewModel.adapter, so any new item list it produces is redrawn through updateKardexes. When a
 * group has just been collapsed, the list scrolls back to it.
 */
package com.norsatix.ceandroid.ui.resident;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.indexheaderlist.PinnedHeaderRecycleView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.List;

import pe.solrovan.ResidentKardexBindingBase;
import androidx.lifecycle.ViewModelProvider;
import filters.adapters.ExpandableAdapter;
import pe.calsatia.ResidentEntry;
import pe.torvoza.ResidentManager;
import pe.selritix.CareItem;
import pe.selection.SelectionController;
import pe.view.ViewUtils2;
import pe.calnovan.AppUtils;
import androidx.databinding.DataBindingUtil;

public class ResidentKardexesFragment
        extends CEBaseFragment
        implements ExpandableAdapter.GroupExpandListener {

    public ResidentEntry viewModel;
    public ResidentKardexBindingBase binding;
    public ExpandableAdapter<CareItem> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a parent fragment; it gets the instance whose items the parent set in its
        // onCreate.
        viewModel = new ViewModelProvider(getParentFragment()).get(ResidentEntry.class);
    }

    @Override
    public String getScreenName() {
        return "Resident Info Kardex";
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_resident_profile_kardex,
                container,
                false);

        binding.setResident(ResidentManager.INSTANCE.getProfile());

        adapter = new ExpandableAdapter<>(getContext(),
                R.layout.list_item_kardex,
                R.layout.list_section_header_kardex);

        PinnedHeaderRecycleView itemListView = binding.kardexList.getPinnedHeaderRecyclerView();
        itemListView.setAdapter(adapter);
        itemListView.setLayoutManager(new LinearLayoutManager(activity));
        // The header view is inflated without attaching it, and the list uses it as its pinned
        // header.
        itemListView.setPinnedHeaderView(adapter.inflater.inflate(adapter.headerLayoutId, itemListView, false));
        // Registers this page for the group expand and collapse callbacks handled below.
        adapter.sectionListener = this;

        SelectionController.Listener listener = this::updateKardexes;
        // A new controller replaces the old one each time the view is created, built over the full
        // item list.
        viewModel.adapter = new SelectionController<>(viewModel.items, listener, true);
        // Shows the full item list when the page first appears.
        updateKardexes(viewModel.items);

        return binding.getRoot();
    }

    public final void updateKardexes(List<CareItem> allCareItems) {
        adapter.setItems(allCareItems);
        // 3: nothing to show, 2: show the list
        int mCurrentViewState = AppUtils.isNullOrEmpty(allCareItems) ?
                3 :
                2;

        // For example, an empty list gives state 3: the list is switched to its empty state and
        // the header's empty message is made visible; any items give 2 and the message is hidden.
        ViewUtils2.applyLoadingState(mCurrentViewState,
                binding.kardexList.getPinnedHeaderRecyclerView(),
                binding.loadingEmptyView,
                null);

        binding.headerBinding.emptyMessage.setVisibility(
                mCurrentViewState == 3 ?
                        View.VISIBLE :
                        View.GONE);
    }

    @Override
    public void onGroupExpandChanged(int position, boolean expanded, boolean justChanged) {
        // Scrolls the toggled group to the top only when it has just been collapsed.
        if (!expanded && justChanged) {
            binding.kardexList.getPinnedHeaderRecyclerView().setScrollPosition(position, 0);
        }
    }
}
