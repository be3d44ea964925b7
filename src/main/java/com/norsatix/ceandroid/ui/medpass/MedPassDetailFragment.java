/*
 * Shows the detail screen for one medication pass task: a resident header in the app bar, then a
 * tab pager with an info tab, a warnings tab only when the task has a medication order, and a
 * history tab. onCreate copies the order, the task and an initialized flag from the arguments into
 * an OrderAdministrationViewModel scoped to the activity. The history tab gets the same instance
 * from the same provider. onCreateView builds the header, the tabs and their arguments once, keeps
 * the binding, and then asks the view model to request the administration data.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.uicomponent.BadgeView;
import com.norsatix.ceandroid.ui.uicomponent.CustomTabViewPagerAdapter;

import pe.w5.AnalyticsEvent;
import pe.solrovan.PatientTaskBaseBinding;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import pe.garlavio.FragmentArgs;
import androidx.lifecycle.ViewModelProvider;
import filters.medpass.AppBarTabsBinding;
import filters.medpass.DetailBackClickListener;
import filters.medication.MedicationOrder;
import filters.medication.MedicationTask;
import filters.medication.Task2;
import pe.selritix.Resident;
import pe.garlania.OrderAdministrationViewModel;

public class MedPassDetailFragment extends CEBaseFragment
{
	public AppBarTabsBinding binding;
	public OrderAdministrationViewModel viewModel;
	public CustomTabViewPagerAdapter tabAdapter;
	public MedicationTask medPass;
	public PatientTaskBaseBinding toolbarBinding;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Scoping to the activity lets the child tabs share this instance; a provider scoped to
		// this fragment would give them separate copies.
		viewModel = new ViewModelProvider(activity).get(OrderAdministrationViewModel.class);
		if(getArguments() != null)
		{
			Task2 order = (Task2) getArguments().getSerializable(StringIds.EXTRA_ORDER);
			medPass = (MedicationTask) getArguments().getSerializable(StringIds.EXTRA_TASK);
			viewModel.order = order;
			viewModel.medPass = medPass;
			// Defaults to false when the arguments carry no INITIALIZED entry.
			viewModel.initialized = getArguments().getBoolean(StringIds.INITIALIZED, false);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The binding outlives the view, so a later onCreateView returns the same root. It does
		// not add the header or tabs again or repeat the administration request.
		if(binding == null)
		{
			//noinspection ConstantConditions
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_detail, container, false);

			// The header is attached straight into the app bar (attachToRoot true). The main
			// layout is left for the fragment manager to attach.
			toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_header_resident_documentation, binding.appBar, true);
			toolbarBinding.setPatientTask(new Resident(viewModel.order.getResidentInfo()));
			toolbarBinding.toolbar.setActionButtonVisible(false);

			setupResidentView(toolbarBinding.container, new Resident(viewModel.order.getResidentInfo()), AnalyticsEvent.SelectResidentHeaderOrder);

			PccToolbar toolbar = toolbarBinding.toolbar;

			// isPopup picks the close icon instead of the back arrow.
			toolbar.setupWithActivity(activity, false, null, true, isPopup ? R.drawable.ic_clear : R.drawable.ic_arrow_back);
			toolbar.setNavigationOnClickListener(new DetailBackClickListener(this));

			if(tabAdapter == null)
			{
				// setup tab adapter
				tabAdapter = new CustomTabViewPagerAdapter(getChildFragmentManager());
				// info tab
				MedPassDetailInfoFragment infoFragment = new MedPassDetailInfoFragment();
				Bundle infoArgs = new Bundle();
				infoArgs.putSerializable(StringIds.MED_PASS, this.medPass);
				FragmentArgs.putArgsInFragment(infoFragment, infoArgs);
				String infoTitle = getString(R.string.med_pass_detail_tab_info);
				tabAdapter.fragments.add(infoFragment);
				tabAdapter.titles.add(infoTitle);
				// warnings tab
				if(this.medPass.hasMedicationOrder())
				{
					MedicationOrder medicationOrder = this.medPass.getMedicationOrder();
					String orderText = this.medPass.getOrderText();
					// Null when the task has no optional id; the warnings tab then gets no
					// MEDICATION_ID entry at all.
					Integer medicationId = this.medPass.getOptionalId().isPresent() ? this.medPass.getOptionalId().get() : null;
					MedPassDetailWarningFragment warningFragment = new MedPassDetailWarningFragment();
					Bundle warningArgs = new Bundle();
					warningArgs.putSerializable(StringIds.MEDICATION_ORDER, medicationOrder);
					warningArgs.putString(StringIds.ORDER_TEXT, orderText);
					if(medicationId != null) warningArgs.putInt(StringIds.MEDICATION_ID, medicationId);
					FragmentArgs.putArgsInFragment(warningFragment, warningArgs);
					String warningTitle = getString(R.string.med_pass_detail_tab_warnings);
					tabAdapter.fragments.add(warningFragment);
					tabAdapter.titles.add(warningTitle);
				}
				// history tab
				MedPassDetailHistoryFragment historyFragment = new MedPassDetailHistoryFragment();
				Bundle historyArgs = new Bundle();
				historyArgs.putSerializable(StringIds.MED_PASS, this.medPass);
				FragmentArgs.putArgsInFragment(historyFragment, historyArgs);
				String historyTitle = getString(R.string.med_pass_detail_tab_history);
				tabAdapter.fragments.add(historyFragment);
				tabAdapter.titles.add(historyTitle);

				// Tabs keep the order they were added: with a medication order that is info 0,
				// warnings 1, history 2; without one, info 0 and history 1.
				binding.pager.setAdapter(tabAdapter);
				binding.tabs.setupWithViewPager(binding.pager);
				// Applied after setupWithViewPager, which creates the tabs from the adapter, so
				// every existing tab can take the numbered badge layout.
				tabAdapter.setTabViewLayout(binding.tabs, R.layout.tab_view_numbered_badge);
				// The hasMedicationOrder check keeps index 1 pointing at the warnings tab here,
				// never at history.
				if(this.medPass.hasMedicationOrder() && this.medPass.getActiveOrder().getDetectedIssues() != null && !this.medPass.getActiveOrder().getDetectedIssues().isEmpty())
				{
					// mark the warnings tab with an alert badge
					TabLayout.Tab tab = binding.tabs.getTabAt(1);
					// Null when the tab has no custom view; the badge is then skipped.
					View customView = tab.getCustomView();
					if(customView != null)
						((BadgeView) customView.findViewById(R.id.badge_view)).setBadgeAlertVisible(true);
				}
			}

			// Runs only on the first view creation, because it sits inside the binding check.
			viewModel.requestAdministration();
		}

		return binding.getRoot();
	}
}
