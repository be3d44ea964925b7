/*
 * Shows the drug-to-drug interaction alerts passed in the arguments as a list under a toolbar
 * whose title reflects how many alerts there are. The binding, toolbar and adapter are set up once
 * and reused on later view creations.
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
import pe.ixvidex.MedicationOrderAlert;
import filters.medpass.DetailInteractionBackClickListener;
import filters.medpass.ToolbarRecyclerBinding2;

public class MedPassDetailInteractionFragment extends CEBaseFragment
{
	public ToolbarRecyclerBinding2 binding;
	/**
	 * Set from the INTERACTIONS argument. onCreateView reads its size, so the list must be present
	 * before the view is built.
	 */
	public List<MedicationOrderAlert> interactions;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if(getArguments() != null)
		{
			interactions = (List<MedicationOrderAlert>) getArguments().getSerializable(StringIds.INTERACTIONS);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if(binding == null)
		{
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_detail_warning_interaction, container, false);

			PccToolbar toolbar = binding.toolbar;
			// Title choice: with 3 interactions the count string is formatted with 3; with 0 or 1
			// the plain title is used.
			toolbar.setupWithActivity(activity,
			                          true,
			                          interactions.size() > 1 ?
			                              getString(R.string.med_pass_warning_interaction_header_title_count, interactions.size()) :
			                              getString(R.string.med_pass_warning_interaction_header_title),
			                          true,
			                          R.drawable.ic_clear_white);

			// The close icon's click goes to a listener that holds this fragment.
			toolbar.setNavigationOnClickListener(new DetailInteractionBackClickListener(this));
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			// One row per alert, drawn with the interaction item layout; the adapter is held only
			// by the RecyclerView.
			GenericListAdapter<MedicationOrderAlert> interactionAdapter = new GenericListAdapter<>(getContext(), R.layout.list_item_warning_interaction);
			interactionAdapter.setItems(interactions);
			binding.recyclerView.setAdapter(interactionAdapter);
		}

		return binding.getRoot();
	}
}
