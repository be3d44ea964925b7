/*
 * Lists the clinical alert templates available for a resident as an expandable, searchable list in
 * which tapping a row toggles its selection. The forward button is enabled only while at least one
 * alert is selected. Alerts come either from the ALERTS_ARG argument, filtered by
 * ItemHasMessageFilter and sorted, or, when none are loaded, from a CommunicationTemplatesRequest.
 * That request's response arrives on an EventBus background thread, is filtered by
 * ItemHasNoteFilter, is stored, and is re-rendered on the main looper. All list and selection
 * state lives in the activity-scoped AlertsViewModel, so the review screen sees the same alerts.
 * onActivityResult closes the activity when the custom alert editor or the review screen returns
 * RESULT_OK.
 */
package com.norsatix.ceandroid.ui.alerts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.indexheaderlist.PinnedHeaderRecycleView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import filters.model.Alert;
import pe.bratenix.AlertsViewModel;
import filters.alerts.AlertListLoadListener;
import filters.alerts.AlertTextMapper;
import filters.alerts.AlertsSearchListener;
import filters.alerts.ConstantFalseMapper;
import filters.alerts.ItemHasMessageFilter;
import filters.alerts.ItemHasNoteFilter;
import filters.alerts.ListingAddClickListener;
import filters.alerts.ListingBackClickListener;
import filters.alerts.ListingMenuClickListener;
import filters.alerts.ListingRefreshRunnable;
import filters.alerts.SearchCollapseListener;
import org.greenrobot.eventbus.Subscribe;
import androidx.databinding.DataBindingUtil;
import pe.collect.CollectorBuilderUtil;
import pe.constants.RequestCodes;
import pe.solrovan.StringIds;
import pe.solrovan.ToolbarExpandableBaseBinding;
import filters.adapters.ExpandableAdapter;
import com.annimon.stream.function.Function;
import pe.evnovel.FilterIterator;
import pe.stream.IteratorWrapper;
import pe.evnovel.SortedIterator;
import androidx.lifecycle.ViewModelProvider;
import pe.fennonix.OrgApiModels;
import pe.recycler.RecyclerAdapter;
import pe.selritix.Resident;
import pe.torvoza.ResidentManager;
import pe.teldania.SectionEntry;
import filters.listeners.BooleanFlagHolder;
import filters.listeners.FilterableAdapter;
import pe.calnovan.AppUtils;
import pe.view.ViewUtils2;

/**
 * Shows the expandable list of alerts available for a resident.
 *
 * Besides the listing, this Fragment lets the user search the alerts and choose the ones to send.
 */
public class ResidentAlertsListingFragment extends CEBaseFragment implements
		RecyclerAdapter.OnItemClickListener {

	public ToolbarExpandableBaseBinding binding;

	public AlertsViewModel viewModel;

	/**
	 * Item type of plain alert rows; onItemClick reacts only to positions of this type and casts
	 * their entry to an alert.
	 */
	public static final int NO_SECTION_ID = 0;

	public ExpandableAdapter adapter;

	/**
	 * Recreated by every setupAdapter call over the current viewModel.alerts; its filterText holds
	 * the active search query.
	 */
	public FilterableAdapter<Alert> filterableList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		getOwner().setActive(true);
		viewModel = new ViewModelProvider(activity).get(AlertsViewModel.class);
		if (getArguments() != null) {
			if (getArguments().containsKey(StringIds.ALERTS_ARG)) {
				// When the argument is present, it replaces any alerts already in the shared
				// model. The raw list is filtered by ItemHasMessageFilter, ordered by sortOrder
				// and drained into a new ArrayList.
				IteratorWrapper argumentAlerts = IteratorWrapper.of((List) getArguments().getSerializable(StringIds.ALERTS_ARG));
				Iterator iterator = new SortedIterator<>(
						new FilterIterator<>(argumentAlerts.iterator, ItemHasMessageFilter.INSTANCE),
						Alert.AlertSorting.sortOrder);
				ArrayList list = new ArrayList<>();
				while (iterator.hasNext()) {
					list.add(iterator.next());
				}
				viewModel.alerts = list;
			}
			// Set from the arguments even when the key is missing, in which case the patient
			// becomes null.
			viewModel.patient = (Resident) getArguments().getSerializable(StringIds.RESIDENT_ARG);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs once per binding, so the FAB and toolbar listeners are not stacked on repeated view
		// creation.
		if (binding == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resident_alerts_listing, container, false);
			binding.fabScrollView.setFabIcon(R.drawable.ic_arrow_forward);
			binding.fabScrollView.setOnFabClickListener(new ListingAddClickListener(this));
			binding.expandableList.setExpandHandMessage(getString(R.string.alerts_listing_tap_category_to_expand));
			binding.toolbar.setupWithActivity(activity, false, null, true, R.drawable.ic_arrow_back);
			binding.toolbar.setNavigationOnClickListener(new ListingBackClickListener(this));
			// Shows the title and FAB state for the current selection before the list is filled.
			updateSelectionUi();

			// Both branches build the adapter. The empty branch also switches the list to state 1
			// and requests the clinical templates, limited by ResidentManager's limit.
			if (!viewModel.alerts.isEmpty()) {
				setupAdapter();
			} else {
				setupAdapter();
				setListingState(1);
				OrgApiModels.CommunicationTemplatesRequest request = new OrgApiModels.CommunicationTemplatesRequest(
						ResidentManager.INSTANCE.getLimit(), null,
						Collections.singletonList(Alert.AlertModule.CLINICAL), true);
				// Tagged with the owner's activeId so that onEventGetCommunicationAlertTemplates
				// can drop responses meant for another context.
				request.withContext(getOwner().activeId).execute();
			}
		}
		return binding.root;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_edit_search, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		MenuItem editItem = menu.findItem(R.id.action_edit);

		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setQueryHint(getString(R.string.alerts_listing_search_hint));
		TextView searchTxt = searchView.findViewById(R.id.search_src_text);
		ViewUtils2.configureSearchText(searchTxt);
		searchView.setOnQueryTextListener(new AlertsSearchListener(this));

		// The collapse listener receives the edit item so it can act on it when the search view
		// expands or collapses.
		searchItem.setOnActionExpandListener(new SearchCollapseListener(this, editItem));

		editItem.setOnMenuItemClickListener(new ListingMenuClickListener(this));
	}

	@Override
	public void onStart() {
		// Refreshes the selection UI, seeds the adapter's expanded state per category, marks the
		// adapter ready and renders the alerts if any are loaded.
		updateSelectionUi();
		ExpandableAdapter expAdapter = adapter;
		Map unique = new LinkedHashMap<>();
		// The distinct categories of the loaded alerts; with more than one of them, each gets an entry
		// in the adapter's expanded state.
		Set categories = IteratorWrapper.of(viewModel.alerts)
				.collect(CollectorBuilderUtil.groupingBy(Alert::getCategory)).keySet();
		if (categories.size() > 1) {
			// Runs the map collector by hand: the supplier makes the container, each category is
			// accumulated with its key from AlertTextMapper and its value from
			// ConstantFalseMapper, and the finisher is applied only if one exists. For example,
			// alerts spread over two categories yield two entries, while a single category leaves
			// the empty map and putAll is skipped.
			CollectorBuilderUtil.CollectorImpl collector = (CollectorBuilderUtil.CollectorImpl) CollectorBuilderUtil
					.toMap(new AlertTextMapper(this), ConstantFalseMapper.INSTANCE);
			Object result = collector.supplier.get();
			for (Object category : categories) {
				collector.accumulator.accept(result, category);
			}
			Function finisher = collector.finisher;
			unique = (Map) (finisher != null ? finisher.apply(result) : result);
		}
		// Set before any items are rendered below.
		expAdapter.ready = true;
		if (unique != null && !unique.isEmpty()) {
			expAdapter.expandedState.putAll(unique);
		}
		// With no alerts nothing is rendered here, so the listing stays in the state set in
		// onCreateView.
		if (!viewModel.alerts.isEmpty()) {
			refreshAdapter(viewModel.alerts);
		}
		super.onStart();
	}

	/**
	 * Receives the communication alert templates, keeps the filtered ones sorted and refreshes the list
	 * on the main thread; failed responses are handed to the base fragment.
	 *
	 * @param response The response object as returned from the API.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onEventGetCommunicationAlertTemplates(
			OrgApiModels.CommunicationTemplatesRequest.CommunicationTemplatesResponse response) {
		// Drops responses to requests made under another activeId.
		if (!response.isFor(getOwner().activeId)) {
			return;
		}

		if (response.isSuccess()) {
			// The network path filters with ItemHasNoteFilter, while the argument path in onCreate
			// uses ItemHasMessageFilter.
			IteratorWrapper responseAlerts = IteratorWrapper.of(response.items);
			Iterator iterator = new SortedIterator<>(
					new FilterIterator<>(responseAlerts.iterator, ItemHasNoteFilter.INSTANCE),
					Alert.AlertSorting.sortOrder);
			ArrayList list = new ArrayList<>();
			while (iterator.hasNext()) {
				list.add(iterator.next());
			}
			viewModel.alerts = list;

			// This handler runs on an EventBus background thread, so the alerts are stored here
			// and the view update is posted to the main looper.
			ViewUtils2.postToMainLooper(new ListingRefreshRunnable(this));
		} else {
			// Failed responses are passed to the base fragment's handleStatus; the stored alerts
			// are left unchanged.
			handleStatus(response);
		}
	}

	public final void openCustomAlertEditor() {
		// Started with CREATE_CUSTOM_ALERT so that onActivityResult treats its outcome like the
		// review screen's.
		startActivityForResult(ResidentCustomAlertFragment.createIntent(getActivity(), viewModel.patient),
				RequestCodes.CREATE_CUSTOM_ALERT);
	}

	/**
	 * Creates and attaches the adapter only on the first call, with this fragment as its click
	 * listener. The filterable list is rebuilt on every call, so call this again after
	 * viewModel.alerts is replaced.
	 */
	public final void setupAdapter() {
		if (adapter == null) {
			adapter = new ExpandableAdapter<>(getContext(), R.layout.list_item_resident_alerts_item,
					R.layout.list_section_header_expandable_dark);

			PinnedHeaderRecycleView recycleView = binding.expandableList.getPinnedHeaderRecyclerView();

			recycleView.setAdapter(adapter);
			recycleView.setLayoutManager(new LinearLayoutManager(activity));
			adapter.itemClickListener = this;
		}
		filterableList = new FilterableAdapter<>(viewModel.alerts, new AlertListLoadListener(this),
				true);
	}

	@Override
	public void onItemClick(View view, int position) {
		if (adapter.getItemType(position) == NO_SECTION_ID) {
			BooleanFlagHolder item = (Alert) ((SectionEntry) adapter.items.get(position)).item;
			// Passes the inverse of the alert's current selected flag to onKeyboardToggled.
			item.onKeyboardToggled(!item.selected);
			// Sort the list again after the selection change.
			Collections.sort(viewModel.alerts, Alert.AlertSorting.sortOrder);

			updateSelectionUi();
			// With a search active, the filter is applied again so that the visible rows follow
			// the new order; without one, the whole sorted list is set.
			if (ViewUtils2.isNotEmpty(filterableList.filterText)) {
				if (ViewUtils2.isNotEmpty(filterableList.filterText)) {
					filterableList.filter(filterableList.filterText);
				}
			} else {
				adapter.setItems(viewModel.alerts);
			}
		}
	}

	/**
	 * Uses the selection count from the view model: above zero the title shows the plural text for
	 * it and the FAB is enabled, otherwise the plain title is shown and the FAB is disabled. For
	 * example, three selected alerts give the quantity string for 3 inside the items-selected
	 * title. Every loaded alert then receives the same count.
	 */
	public final void updateSelectionUi() {
		int count = viewModel.getAlertCount();
		if (count > 0) {
			String template = getResources().getQuantityString(R.plurals.med_pass_post_error_dialog_item, count, count);
			binding.titleText.setText(getResources().getString(R.string.behavior_question_items_selected, template));
			binding.fabScrollView.enableFab();
		} else {
			binding.titleText.setText(getResources().getString(R.string.alerts_listing_title));
			binding.fabScrollView.disableFab();
		}
		IteratorWrapper alerts = IteratorWrapper.of(viewModel.alerts);
		while (alerts.iterator.hasNext()) {
			((Alert) alerts.iterator.next()).setSelectedCount(count);
		}
	}

	public final void setListingState(int viewState) {
		ViewUtils2.setViewState(viewState, binding.expandableList.getPinnedHeaderRecyclerView(), binding.loadingView,
				null);
		// The empty message is visible only in state 3, which refreshAdapter uses for a null or
		// empty list.
		binding.emptyScreen.messageView.setVisibility(viewState == 3 ? View.VISIBLE : View.GONE);
	}

	public final void refreshAdapter(List<Alert> items) {
		adapter.setItems(items);
		// Picks state 3 for a null or empty list and state 2 otherwise; for example, five alerts
		// give state 2.
		setListingState(AppUtils.isNullOrEmpty(items) ? 3 : 2);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK from either screen releases the title, returns RESULT_OK and finishes the
		// activity. Any other result renders the current alerts again and rebuilds the filterable
		// list over them.
		if (requestCode == RequestCodes.CREATE_CUSTOM_ALERT || requestCode == RequestCodes.REVIEW_ALERTS) {
			if (resultCode == Activity.RESULT_OK) {
				unregisterTitle();
				returnResult(Activity.RESULT_OK, null);
				activity.finish();
			} else {
				refreshAdapter(viewModel.alerts);
				setupAdapter();
			}
		}
	}

}
