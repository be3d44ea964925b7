/*
 * Shows the warnings tab of a medication pass task. The detected issues of the medication order
 * from the arguments are sorted with a name comparator and grouped by alert type. ALERT issues
 * fill a clickable left list and WARNING issues a right list; with no issues an empty state is
 * shown. Tapping an alert makes a fragment-scoped MedicationAlertsViewModel either republish a
 * cached list or send a query. Four observers, registered on first view creation, react to that
 * live data.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import filters.adapters.GenericListAdapter;
import pe.bribeno.AlertServices;
import pe.dalrara.ClinicalApi;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import filters.medpass.MedPassListBinding;
import filters.medpass.MedPassWarningNameComparator;
import filters.medpass.OverdoseObserver;
import filters.medpass.WarningAdapterBinder;
import filters.medpass.WarningBlackBoxObserver;
import filters.medpass.WarningToAllergyObserver;
import filters.medpass.WarningToInteractionObserver;
import filters.medication.AlertType;
import filters.medication.MedicationAlert;
import filters.medication.MedicationOrder;
import com.annimon.stream.Collector;
import com.annimon.stream.operator.ObjSorted;
import pe.recycler.RecyclerAdapter;
import pe.garlania.MedicationAlertsViewModel;
import pe.garlania.WaitForLoadRunnable;

public class MedPassDetailWarningFragment extends CEBaseFragment
{
	public static final int INITIAL_VALUE = 0;

	public MedPassListBinding binding;
	/**
	 * The order from the arguments; its detected issues feed both lists.
	 */
	public MedicationOrder warningData;
	/**
	 * Maps each alert type to its issues in comparator order; built once in onCreateView.
	 */
	public Map<AlertType, List<MedicationAlert>> warningsByType;
	public MedicationAlertsViewModel viewModel;
	public GenericListAdapter<MedicationAlert> alertAdapter;
	/**
	 * Attached only to the ALERT adapter, so position indexes the ALERT group. Categories the
	 * switch does not list do nothing.
	 */
	public RecyclerAdapter.ItemClickListener clickListener = new RecyclerAdapter.ItemClickListener()
	{
		@Override
		public void onItemClick(View view, int position)
		{
			switch(alertAdapter.items.get(position).getCategory())
			{
				case DRUG_ALLERGY:
					activity.hideLoading();
					// reuse loaded rows, otherwise request alerts and medication rows
					if(viewModel.medicationRows != null)
					{
						// A copy of the cached rows is set on the live data, so the allergy
						// observer runs again without a new request.
						viewModel.medicationRowsLive.setValue(new ArrayList<>(viewModel.medicationRows));
					}
					else
					{
						// The latch count of 2 matches the two requests sent next: allergy alerts
						// for the order id, and allergy data for the medication id.
						viewModel.initLatch(2);
						new AlertServices.AllergyAlerts(viewModel.patientInfo.getOrderId())
							.withContext(viewModel.getCancelable().activeId).execute();
						new ClinicalApi.AllergyRequest(viewModel.medicationId)
							.withContext(viewModel.getCancelable().activeId).execute();
						viewModel.post(new WaitForLoadRunnable(viewModel));
					}
					break;
				case DRUG_TO_DRUG_INTERACTION:
					activity.hideLoading();
					if(viewModel.interactionAlerts != null)
					{
						// A copy of the cached interaction alerts is republished instead of
						// querying again.
						viewModel.interactionAlertsLive.setValue(new ArrayList<>(viewModel.interactionAlerts));
					}
					else
					{
						new AlertServices.InteractionAlerts(viewModel.patientInfo.getOrderId())
							.withContext(viewModel.getCancelable().activeId).execute();
					}
					break;
				case BLACK_BOX_WARNING:
					activity.hideLoading();
					if(viewModel.blackBoxAlerts != null)
					{
						viewModel.blackBoxAlertsLive.setValue(new ArrayList<>(viewModel.blackBoxAlerts));
					}
					else
					{
						// Nothing is cached yet, so the black box alerts are requested by order
						// id.
						new AlertServices.BlackBoxAlerts(viewModel.patientInfo.getOrderId())
							.withContext(viewModel.getCancelable().activeId).execute();
					}
					break;
				case DRUG_OVERDOSE:
					activity.hideLoading();
					if(viewModel.overdoseAlerts != null)
					{
						viewModel.overdoseAlertsLive.setValue(new ArrayList<>(viewModel.overdoseAlerts));
					}
					else
					{
						// Overdose alerts are requested by order text, unlike the other
						// categories, which use the order id.
						new AlertServices.OverdoseAlerts(viewModel.orderText)
							.withContext(viewModel.getCancelable().activeId).execute();
					}
					break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Scoped to this fragment, so each warnings tab keeps its own cached alert lists.
		viewModel = new ViewModelProvider(this).get(MedicationAlertsViewModel.class);

		if(getArguments() != null)
		{
			warningData = (MedicationOrder) getArguments().getSerializable(StringIds.MEDICATION_ORDER);
			viewModel.patientInfo = warningData;
			viewModel.orderText = getArguments().getString(StringIds.ORDER_TEXT);
			// getInt gives 0 when no MEDICATION_ID was put in, which happens when the task has no
			// optional id.
			viewModel.medicationId = getArguments().getInt(StringIds.MEDICATION_ID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if(binding == null)
		{
			//noinspection ConstantConditions
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_detail_warning, container, false);

			// sort the detected issues and group them by alert type
			Stream issues = Stream.of(warningData.getDetectedIssues());
			// Sorting happens before grouping, and issues are accumulated in sorted order, so each
			// group's list keeps the comparator order.
			Iterator issueIterator = issues.iterator();
			Iterator sortedIssues = new ObjSorted<>(issueIterator, MedPassWarningNameComparator.INSTANCE);
			// The collector's supplier, accumulator and finisher are called by hand on the sorted
			// iterator, the same steps a collect call performs.
			Collector collector = Collectors.<MedicationAlert, AlertType>groupingBy(MedicationAlert::getType);
			Object groups = collector.supplier().get();
			while(sortedIssues.hasNext())
			{
				Object issue = sortedIssues.next();
				collector.accumulator().accept(groups, issue);
			}
			Function finisher = collector.finisher();
			// A null finisher means the accumulated container is already the map.
			warningsByType = (Map) (finisher != null ? finisher.apply(groups) : groups);

			// No issues means no groups: the empty state replaces the scroll view and neither list
			// is built, but the observers below are still registered.
			if(warningsByType.isEmpty())
			{
				binding.emptyScreen.emptyState.setVisibility(View.VISIBLE);
				binding.scrollView.setVisibility(View.GONE);
			}
			else
			{
				// Example: one ALERT issue and two WARNING issues give two keys, so the left list
				// shows one tappable row and the right list two rows.
				if(warningsByType.containsKey(AlertType.ALERT))
				{
					binding.titleText.setText(R.string.med_pass_detail_tab_warning_title_alerts);
					binding.leftContainer.setVisibility(View.VISIBLE);

					binding.listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

					alertAdapter = new GenericListAdapter<>(getContext(), R.layout.list_item_warning_tab_alerts);

					List<MedicationAlert> alertsList = warningsByType.get(AlertType.ALERT);

					//noinspection ConstantConditions
					alertAdapter.setItems(alertsList);
					alertAdapter.onItemClickListener = clickListener;

					binding.listRecycler.setAdapter(alertAdapter);
				}

				// The right container stays hidden unless at least one WARNING issue exists.
				if(warningsByType.containsKey(AlertType.WARNING))
				{
					binding.subtitleText.setText(R.string.med_pass_detail_tab_warning_title_warning);

					binding.secondaryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
					GenericListAdapter<MedicationAlert> warningAdapter = new GenericListAdapter<>(getContext(), R.layout.list_item_warning_tab_warnings);
					// Warning rows are bound through WarningAdapterBinder with this fragment; they
					// get no click listener.
					warningAdapter.binder = new WarningAdapterBinder(this);
					warningAdapter.setItems(warningsByType.get(AlertType.WARNING));
					binding.secondaryRecycler.setAdapter(warningAdapter);
					binding.rightContainer.setVisibility(View.VISIBLE);
				}
			}

			// Each live data is created only if the view model has none, then observed with the
			// fragment as owner. The click listener's setValue calls rely on these fields being
			// set here.
			if(viewModel.blackBoxAlertsLive == null)viewModel.blackBoxAlertsLive = new pe.lifecycle.LiveData2<>();
			viewModel.blackBoxAlertsLive.observe(this, new WarningBlackBoxObserver(this));
			if(viewModel.interactionAlertsLive == null)viewModel.interactionAlertsLive = new pe.lifecycle.LiveData2<>();
			viewModel.interactionAlertsLive.observe(this, new WarningToInteractionObserver(this));
			if(viewModel.medicationRowsLive == null)viewModel.medicationRowsLive = new pe.lifecycle.LiveData2<>();
			viewModel.medicationRowsLive.observe(this, new WarningToAllergyObserver(this));
			if(viewModel.overdoseAlertsLive == null)viewModel.overdoseAlertsLive = new pe.lifecycle.LiveData2<>();
			viewModel.overdoseAlertsLive.observe(this, new OverdoseObserver(this));
		}

		return binding.getRoot();
	}
}
