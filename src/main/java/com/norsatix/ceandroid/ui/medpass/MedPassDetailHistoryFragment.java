/*
 * Shows the administration history of a medication pass task as a clickable list. It reads the
 * task from its arguments and uses the same activity-scoped OrderAdministrationViewModel as the
 * detail screen, observing its history and body-site data. When a review started from this tab
 * returns OK, it passes that result on and requests the administration data again.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.List;

import filters.adapters.GenericListAdapter;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import filters.medpass.ContentBindingBase;
import filters.medpass.DetailHistoryListener;
import filters.medpass.DetailHistoryUpdater;
import filters.medpass.MedPassDetailHistoryItemClickListener;
import filters.medication.MedicationTask;
import pe.recycler.RecyclerAdapter;
import pe.garlania.OrderAdministrationViewModel;
import pe.garlania.PreviewEntry;

public class MedPassDetailHistoryFragment extends CEBaseFragment
{
	public static final int INITIAL_VALUE = 0;

	public ContentBindingBase binding;
	public OrderAdministrationViewModel viewModel;
	public MedicationTask medPass;

	public List<PreviewEntry> historyItems = new ArrayList<>();
	public GenericListAdapter<PreviewEntry> historyAdapter;
	
	/**
	 * Created with the fragment itself, so the adapter built later in onCreateView reuses this one
	 * listener.
	 */
	public RecyclerAdapter.ItemClickListener itemClickListener = new MedPassDetailHistoryItemClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if(getArguments() != null)
		{
			medPass = (MedicationTask) getArguments().getSerializable(StringIds.MED_PASS);
		}

		viewModel = new ViewModelProvider(activity).get(OrderAdministrationViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The binding is cached, so the adapter is set up once per fragment instance.
		if(binding == null)
		{
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_detail_history, container, false);

			// Each row uses the order history item layout.
			historyAdapter = new GenericListAdapter<>(getContext(), R.layout.list_item_med_pass_order_history);
			
			historyAdapter.onItemClickListener = itemClickListener;

			binding.list.setAdapter(historyAdapter);
			binding.list.setLayoutManager(new LinearLayoutManager(activity));

			// Loading is hidden only on the first view creation.
			activity.hideLoading();
		}

		// These observers are tied to the view lifecycle, so each new view observes again.
		viewModel.history.observe(getViewLifecycleOwner(), new DetailHistoryUpdater(this));

		viewModel.bodySites.observe(getViewLifecycleOwner(), new DetailHistoryListener(this));

		return binding.getRoot();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any other request code, or a result other than OK, is ignored.
		if(requestCode == GeneratedIds.REQUEST_REVIEW_DOCUMENTED.intValue() && resultCode == Activity.RESULT_OK)
		{
			// The OK result goes up with no data first. Then the shared view model is asked to
			// fetch the administration data again.
			returnResult(Activity.RESULT_OK, null);
			activity.hideLoading();
			viewModel.requestAdministration();

		}
		
	}
}
