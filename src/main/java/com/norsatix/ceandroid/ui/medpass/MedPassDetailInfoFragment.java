/*
 * Shows the info tab of a medication pass task as two sectioned lists: text sections about the
 * order, and dispensed supplies. The text sections are built at once from the task in the
 * arguments. Drug package and supply data come from two view models scoped to this fragment. Each
 * is sent a query only when the task has an active order, and the supply list is observed to fill
 * the view. All of this runs once, on the first view creation, since the binding is kept
 * afterwards.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;

import filters.adapters.SectionedAdapter;
import pe.w5.AppDynamicsTracker;
import filters.api2.ApiClient;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import filters.medpass.DetailInfoListObserver;
import filters.medpass.OrderDetailBinding2;
import filters.medication.MedicationTask;
import pe.prirevex.OrderQueries;
import pe.torvoza.ResidentManager;
import pe.garlania.DetailSectionItem;
import pe.garlania.DetailSectionType;
import pe.garlania.DispensedOrderItem;
import pe.garlania.DrugPackageViewModel;
import pe.garlania.MedicationSupplyViewModel;

public class MedPassDetailInfoFragment extends CEBaseFragment
{
	public OrderDetailBinding2 binding;

	public MedicationTask medPass;

	public SectionedAdapter<DetailSectionItem> infoAdapter;
	public SectionedAdapter<DispensedOrderItem> dispensedAdapter;

	public MedicationSupplyViewModel orderViewModel;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if(getArguments() != null)
		{
			medPass = (MedicationTask) getArguments().getSerializable(StringIds.MED_PASS);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if(binding == null)
		{
			//noinspection ConstantConditions
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_detail_info, container, false);

			// info list
			infoAdapter = new SectionedAdapter<>(getContext(), R.layout.list_item_med_pass_order_info_item);
			infoAdapter.headerLayoutId = R.layout.list_section_header_order_detail;

			binding.secondaryList.setAdapter(infoAdapter);
			binding.secondaryList.setLayoutManager(new LinearLayoutManager(getContext()));

			ArrayList<DetailSectionItem> infoSections = new ArrayList<>();
			// With no active order the summary section gets an empty string instead of the display
			// name.
			infoSections.add(new DetailSectionItem(activity, DetailSectionType.ORDER_SUMMARY, medPass.getActiveOrder() != null ? medPass.getDisplayName() : ""));
			infoSections.add(new DetailSectionItem(activity, DetailSectionType.DIRECTIONS, medPass.getDirections()));
			infoSections.add(new DetailSectionItem(activity, DetailSectionType.NOTES, medPass.getAdministrativeNotes()));
			// Prompt texts are joined into one line: for example, "Pulse" and "BP" become "Pulse,
			// BP", and an empty list gives an empty string.
			infoSections.add(new DetailSectionItem(activity, DetailSectionType.SUPPLEMENTARY_DOCUMENTATION,
			                                       TextUtils.join(", ", medPass.getRequiredPromptTexts())));

			infoAdapter.setSectionItems(infoSections);

			// dispensed item list
			dispensedAdapter = new SectionedAdapter<>(getContext(), R.layout.list_item_med_pass_order_dispensed_supply);
			dispensedAdapter.headerLayoutId = R.layout.list_section_header_order_detail;

			binding.primaryList.setAdapter(dispensedAdapter);
			binding.primaryList.setLayoutManager(new LinearLayoutManager(getContext()));

			// Scoped to this fragment, so each info tab has its own instance; it is also handed to
			// the layout binding.
			DrugPackageViewModel viewModel = new ViewModelProvider(this).get(DrugPackageViewModel.class);
			binding.setViewModel(viewModel);
			MedicationTask task = this.medPass;
			// Without a task or an active order, the view model gets no task and no packages are
			// requested.
			if(task != null && task.getActiveOrder() != null)
			{
				viewModel.currentTask = task;
				// These three fields hold the visit id, the timeout value and the API root URL as
				// they stand. Each is null-checked before the query.
				viewModel.primaryFilter = ResidentManager.instance.filterState.visit.getId();
				viewModel.secondaryFilter = ResidentManager.instance.timeoutSeconds;
				viewModel.searchText = ApiClient.instance.rootUrl;
				// load the drug packages of the active order
				if(viewModel.currentTask.getActiveOrder().getDrugProductId() != null)
				{
					Integer facilityId = viewModel.primaryFilter;
					// The query is sent only when the facility, the org id and the base URL (for the image
					// URLs) are all known. If any is missing, the load is skipped without notice.
					if(facilityId != null && viewModel.secondaryFilter != null && viewModel.searchText != null)
					{
						// The request is tagged with the view model's active cancelable id.
						new OrderQueries.DrugPackagesRequest(facilityId, viewModel.currentTask.getActiveOrder().getDrugProductId())
							.withContext(viewModel.getCancelable().activeId).execute();
					}
				}
			}

			orderViewModel = new ViewModelProvider(this).get(MedicationSupplyViewModel.class);
			// medPass must have come from the arguments, because the next check reads it without a
			// null test.
			orderViewModel.order = this.medPass;

			// Like the package load, the supplies query needs an active order.
			if(orderViewModel.order.getActiveOrder() != null)
			{
				// The orderTaskInfo timer starts only when the supplies request is actually sent.
				AppDynamicsTracker.startTimer(AppDynamicsTracker.TimedEvent.orderTaskInfo);
				new OrderQueries.MedicationSuppliesRequest(orderViewModel.order.getActiveOrder().getId())
					.withContext(orderViewModel.getCancelable().activeId).execute();
			}

			// The owner is the fragment, not the view lifecycle. Registering inside the binding
			// check keeps this to one observer per fragment instance.
			orderViewModel.supplyItems.observe(this, new DetailInfoListObserver(this));
		}

		return binding.getRoot();
	}
}
