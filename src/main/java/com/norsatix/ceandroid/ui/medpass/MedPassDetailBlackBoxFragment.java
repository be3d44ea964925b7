/*
 * Shows the black-box warning supplies from the fragment arguments as a list under a closeable
 * toolbar, titled with the count when there is more than one. onCreate sorts the supplies with
 * ReverseNameComparator and collects them into blackBoxes by running a Collectors.toList collector
 * by hand: the supplier creates a container, the accumulator takes each sorted item, and the
 * finisher produces the list. onCreateView needs that list, builds the view once, and reuses the
 * cached binding afterwards.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import filters.adapters.GenericListAdapter;
import pe.solrovan.StringIds;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import pe.jalnoza.MedicationOrderSupply;
import filters.medpass.BlackBoxBackClickListener;
import filters.medpass.ReverseNameComparator;
import filters.medpass.ToolbarRecyclerBinding;
import com.annimon.stream.operator.ObjSorted;
import androidx.databinding.DataBindingUtil;

public class MedPassDetailBlackBoxFragment extends CEBaseFragment {
//region Fields...
    public static final int INITIAL_INDEX = 0;

    public List<MedicationOrderSupply> blackBoxes;

    public ToolbarRecyclerBinding binding;
//endregion

//region Fragment Creation Lifecycle...

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The arguments must hold the warnings list, and its items are read as
            // MedicationOrderSupply.
            Stream supplies = Stream.of((ArrayList) getArguments().getSerializable(StringIds.BLACK_BOX_WARNINGS));
            ReverseNameComparator comparator = ReverseNameComparator.INSTANCE;
            Iterator sorted = new ObjSorted<>(supplies.iterator(), comparator);
            // collect the sorted items into a list
            com.annimon.stream.Collector collector = com.annimon.stream.Collectors.toList();
            Object container = collector.supplier().get();
            while (sorted.hasNext()) {
                Object item = sorted.next();
                collector.accumulator().accept(container, item);
            }
            Function finisher = collector.finisher();
            // A null finisher means the container itself is the result.
            blackBoxes = (List) (finisher != null ? finisher.apply(container) : container);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Built only once. A recreated view reuses this binding, so the title and items stay as
        // they were first set. With a single warning, the title carries no count.
        if (binding == null) {
            binding = (ToolbarRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_detail_warning_blackbox, container, false);
            PccToolbar toolbar = binding.toolbar;
            toolbar.setupWithActivity(activity, true,
                    (blackBoxes.size() > 1) ?
                            getString(R.string.med_pass_warning_blackbox_header_title_count, Integer.valueOf(blackBoxes.size())) :
                            getString(R.string.med_pass_warning_blackbox_header_title),
                    true, R.drawable.ic_clear_white);
            toolbar.setNavigationOnClickListener(new BlackBoxBackClickListener(this));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            GenericListAdapter adapter = new GenericListAdapter<>( getContext(), R.layout.list_item_warning_blackbox );
            adapter.setItems( blackBoxes );
            binding.recyclerView.setAdapter(adapter);
        }
        return binding.l;
    }
//endregion
}
