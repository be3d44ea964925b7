/*
 * Shows a bottom sheet of actions drawn from a view model shared with the parent fragment.
 * onCreate builds the adapter's list from that view model, and onCreateView wires the adapter and
 * click listener into the recycler view, so onCreate must run first.
 */
package com.norsatix.ceandroid.ui.todo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norsatix.ceandroid.R;

import pe.jalranix.ActionSheetItemClickListener;
import androidx.lifecycle.ViewModelProvider;
import pe.stream.IteratorWrapper;
import pe.recycler.RecyclerAdapter;
import pe.calsato.ActionViewModel;
import pe.calsato.ExtractActionFunction;
import pe.calsato.SheetAction;
import filters.adapters.GenericListAdapter;
import androidx.databinding.DataBindingUtil;
import pe.solrovan.RecyclerViewBindingBase;

public class ActionsBottomSheetFragment extends BottomSheetDialogFragment {

    public RecyclerViewBindingBase binding;
    public ActionViewModel viewModel;
    public GenericListAdapter<SheetAction> adapter;
    /**
     * Built at construction with this fragment, before onCreate runs.
     */
    public RecyclerAdapter.Listener itemClickListener = new ActionSheetItemClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the parent fragment, so the sheet reads the parent's ActionViewModel instance.
        viewModel = new ViewModelProvider(getParentFragment()).get(ActionViewModel.class);
        adapter = new GenericListAdapter<>(getContext(), R.layout.list_item_actions_bottom_sheet);
        // Map the view model's action items to the entries shown in the sheet
        adapter.items = IteratorWrapper.of(viewModel.actionItems)
                .map(ExtractActionFunction.INSTANCE)
                .toList();
        // The whole list was replaced, so a full refresh is signalled.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept, so inflation and wiring happen only on the first call; later calls
        // return the same view.
        if(binding == null) {
            binding = (RecyclerViewBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_actions_bottom_sheet, container, false);
            adapter.listener = itemClickListener;
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        return binding.l;
    }
}
