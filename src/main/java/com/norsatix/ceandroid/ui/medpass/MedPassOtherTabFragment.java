/*
 * Shows the med pass view model's pendingRecords in a grouped list and opens the detail screen for
 * a tapped task. The view model is scoped to the host activity, so it is shared with any fragment
 * of that activity that asks for MedPassViewModel. onCreateView builds the view and adapter once
 * and feeds record changes through OtherTabListener. onTaskClick launches CEContainerActivity
 * hosting MedPassDetailFragment, passing the view model's current order and the tapped task.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;

import pe.meldeto.GroupedMedPassAdapter;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import androidx.lifecycle.ViewModelProvider;
import filters.medpass.MedPassEmptyScreenBindingBase;
import filters.medpass.OtherTabListener;
import filters.medication.MedicationTask;
import pe.garlavio.FragmentArgs;
import pe.garlania.MedPassViewModel;
import androidx.databinding.DataBindingUtil;

public class MedPassOtherTabFragment extends CEBaseFragment implements GroupedMedPassAdapter.OnTaskClickListener {

    public View rootView;
    public MedPassEmptyScreenBindingBase binding;
    public GroupedMedPassAdapter adapter;
    public MedPassViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope is what lets this tab read the same records and currentOrder that other
        // fragments of the activity set.
        viewModel = new ViewModelProvider(getActivity()).get(MedPassViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once per fragment instance; later calls return the cached root.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_other_tab, container, false);
            rootView = binding.l;

            if (adapter == null) {
                adapter = new GroupedMedPassAdapter(activity);
                adapter.listener = this;
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
            }

            // Registered only when the view is first built, with the fragment as lifecycle owner,
            // so returning the cached view never adds a second observer.
            viewModel.pendingRecords.observe(this, new OtherTabListener(this));
        }
        return rootView;
    }

    @Override
    public void onTaskClick(MedicationTask task) {
        Intent detailIntent = new Intent(getActivity(), CEContainerActivity.class);
        // The fragment class to host travels under this literal key, while its arguments go into
        // the intent through FragmentArgs.
        detailIntent.putExtra(
                "extra_fragment_class", MedPassDetailFragment.class);
        Bundle args = new Bundle();
        args.putSerializable(StringIds.EXTRA_ORDER, viewModel.currentOrder);
        args.putSerializable(StringIds.EXTRA_TASK, task);
        FragmentArgs.putArgsInIntent(detailIntent, args);

        // The result comes back under REQUEST_MED_PASS_DETAIL; this class does not override
        // onActivityResult.
        startActivityForResult(detailIntent, GeneratedIds.REQUEST_MED_PASS_DETAIL);
    }
}
