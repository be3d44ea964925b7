/*
 * Shows a grouped list of the med pass view model's completedRecords and opens the detail screen
 * for a tapped task, in the same way as the other-tab fragment. onCreate, placed last in the
 * class, still runs before onCreateView. It takes the MedPassViewModel scoped to the host
 * activity, which onCreateView needs when it subscribes PendingTabListener to completedRecords.
 * onTaskClick launches CEContainerActivity hosting MedPassDetailFragment with the view model's
 * currentOrder and the tapped task.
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
import filters.medpass.PendingTabListener;
import filters.medpass.ReferenceOrderBindingBase;
import filters.medication.MedicationTask;
import pe.garlavio.FragmentArgs;
import pe.garlania.MedPassViewModel;
import androidx.databinding.DataBindingUtil;

public class MedPassPendingTabFragment extends CEBaseFragment implements GroupedMedPassAdapter.OnTaskClickListener {

    public View rootView;
    public GroupedMedPassAdapter adapter;
    public MedPassViewModel viewModel;
    public ReferenceOrderBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once per fragment instance; the cached root is returned on later calls, so the
        // observer below is attached only once.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_pending_tab, container, false);
            rootView = binding.l;

            if (adapter == null) {
                adapter = new GroupedMedPassAdapter(activity);
                adapter.listener = this;
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
            }

            // The fragment itself is the lifecycle owner, so updates keep arriving across view
            // re-creation as long as the fragment is started.
            viewModel.completedRecords.observe(this, new PendingTabListener(this));
        }
        return rootView;
    }

    @Override
    public void onTaskClick(MedicationTask task) {
        Intent detailIntent = new Intent(getActivity(), CEContainerActivity.class);
        detailIntent.putExtra("extra_fragment_class", MedPassDetailFragment.class);
        Bundle args = new Bundle();
        // currentOrder comes from the activity-scoped view model, so it is whatever order another
        // fragment of the activity last stored there.
        args.putSerializable(StringIds.EXTRA_ORDER, viewModel.currentOrder);
        args.putSerializable(StringIds.EXTRA_TASK, task);
        FragmentArgs.putArgsInIntent(detailIntent, args);

        startActivityForResult(detailIntent, GeneratedIds.REQUEST_MED_PASS_DETAIL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope shares this view model with the sibling tab fragments of the same
        // activity.
        viewModel = new ViewModelProvider(getActivity()).get(MedPassViewModel.class);
    }
}
