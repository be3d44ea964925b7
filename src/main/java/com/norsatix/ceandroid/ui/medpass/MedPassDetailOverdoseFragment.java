/*
 * Lists the overdose alerts handed over in the arguments under a toolbar whose title depends on
 * their count. The view is built on the first onCreateView only; later calls return the kept root.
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

import java.util.List;

import filters.adapters.GenericListAdapter;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import filters.medpass.DetailOverdoseBackClickListener;
import filters.medpass.ToolbarRecyclerBaseBinding;
import pe.zalrino.MedicationOrderAlert;

public class MedPassDetailOverdoseFragment extends CEBaseFragment
{
	public ToolbarRecyclerBaseBinding binding;
	/**
	 * Read from the OVERDOSE_WARNINGS argument. Its size is needed when the view is built, so the
	 * list must be present by then.
	 */
	public List<MedicationOrderAlert> overdoses;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if(getArguments() != null)
		{
			overdoses = (List<MedicationOrderAlert>) getArguments().getSerializable(StringIds.OVERDOSE_WARNINGS);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if(binding == null)
		{
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_detail_warning_overdose, container, false);


			PccToolbar toolbar = binding.toolbar;

			// Example: with 2 overdoses the count title is formatted with 2; with 1 or 0 the plain
			// overdose title is shown.
			toolbar.setupWithActivity(activity,
			                          true,
			                          overdoses.size() > 1 ?
			                              getString(R.string.med_pass_warning_overdose_header_title_count, overdoses.size()) :
			                              getString(R.string.med_pass_warning_overdose_header_title),
			                          true,
			                          R.drawable.ic_clear_white
			);

			// The close icon's click is handled by a listener built with this fragment.
			toolbar.setNavigationOnClickListener(new DetailOverdoseBackClickListener(this));
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			// Rows use the overdose item layout, one per alert in the list's own order.
			GenericListAdapter<MedicationOrderAlert> overdoseAdapter = new GenericListAdapter<>(getContext(), R.layout.list_item_warning_overdose);
			overdoseAdapter.setItems(overdoses);
			binding.recyclerView.setAdapter(overdoseAdapter);
		}

		return binding.getRoot();
	}
}
