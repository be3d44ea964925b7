/*
 * Shows the feed of update events, either for everyone or for one resident when a resident
 * argument carries a patient id. onCreate gets an EventsViewModel scoped to the activity, and
 * onCreateView inflates the layout once. Each time the view is created, onCreateView attaches the
 * observer fields to the view model's LiveData streams and restores the category filter selection
 * from viewModel.filterTypes. The options menu adds a search view whose text and open state
 * survive view recreation through viewModel. When EventBus delivers a progress-note response, a
 * successful one opens EventProgressNoteFragment for selectedItem.
 */
package com.norsatix.ceandroid.ui.updates;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFiltersView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pe.stream.IteratorWrapper;
import pe.solrovan.CategoryFilterToolbarBindingBase;
import pe.solrovan.StringIds;
import pe.talrotix.UpdatesAdapter;
import app.updates.EventsViewModel;
import app.updates.EventsViewModelFactory;
import app.updates.UpdateItem;
import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFilterAdapter;
import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFilterItem;
import filters.helpers.StringUtils;
import pe.obvara.Event;
import pe.obvara.EventType;
import pe.garlavio.FragmentArgs;
import filters.medication.ClinicalNote;
import pe.calsatia.CalsaTiaViewModel;
import pe.queries.QueryEngine;
import pe.selritix.Resident;
import pe.network.BaseResponse;
import pe.torvoza.ResidentManager;
import pe.calsato.StateWrapper;
import pe.bravaza.ClearFiltersClickListener;
import pe.bravaza.EmptyStateObserver;
import pe.bravaza.EventListObserver;
import pe.bravaza.FilterChangeObserver;
import pe.bravaza.LastItemScrollListener;
import pe.bravaza.LoadStateObserver;
import pe.bravaza.NewUpdateChipObserver;
import pe.bravaza.ProfileRefreshCondition;
import pe.bravaza.RefreshListener;
import pe.bravaza.ResidentSelectionObserver;
import pe.bravaza.SearchFocusListener;
import pe.bravaza.SearchQueryListener;
import pe.view.ViewUtils2;

/**
 * Displays the updates events feed.
 */
public class UpdateEventsFragment
	extends CEBaseFragment
	implements UpdatesAdapter.UpdatesAdapterListener
{
	// CONSTANTS
	public static final int REQUEST_CODE = 0;

	// DATA FIELDS
	public UpdateItem selectedItem;
	/**
	 * The search text itself is kept in viewModel.searchText, which is what the menu restores.
	 */
	public String     searchQuery;
	public boolean    scrollToTop;
	public boolean    scrollToUnread = false;
	public boolean    resetRequested = false;
	/**
	 * True only when the resident argument is present and holds a non-null patient id.
	 */
	public boolean    residentMode;

	public EventsViewModel          viewModel;
	public UpdatesAdapter           eventAdapter;
	public CalsaTiaViewModel searchViewModel;

	// UI ELEMENTS
	public CategoryFilterToolbarBindingBase binding;
	public MenuItem                       searchMenuItem;
	public MenuItem                       editMenuItem;
	public StateWrapper                   listBinding;


	//-------------------------------------------------------------------------
	// LIFECYCLE METHODS

	@Override public void onActivityCreated(@Nullable final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The search view model is scoped to the activity, so this fragment shares it with
		// anything else in the same activity.
		searchViewModel = new ViewModelProvider(activity).get(CalsaTiaViewModel.class);
		// Observed with the view lifecycle, so the observer is removed when this view is
		// destroyed.
		searchViewModel.errorEventLive.observe(getViewLifecycleOwner(), new EmptyStateObserver(this));
	}

	@Override public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		getOwner().setActive(true);

		// Wraps the filter state held by the ResidentManager singleton; onCreateView binds it to
		// the notification area.
		listBinding = new StateWrapper(ResidentManager.INSTANCE.filterState);

		Integer patientId = null;
		if(getArguments() != null && getArguments().containsKey(StringIds.RESIDENT_ARG))
		{
			patientId = ((Resident)getArguments().getSerializable(StringIds.RESIDENT_ARG)).getPatientId();
			residentMode = patientId != null;
		}

		// The provider is scoped to the activity, so the factory and its patientId are used only
		// when no EventsViewModel exists yet; later calls return the existing one.
		viewModel = new ViewModelProvider(activity,
			new EventsViewModelFactory(patientId)).get(EventsViewModel.class);
	}

	@Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
	{
		// In resident mode nothing is inflated here, so the lookups below use items the menu
		// already holds.
		if (!residentMode) { inflater.inflate(R.menu.menu_search, menu); }
		searchMenuItem = menu.findItem(R.id.action_search);
		searchMenuItem.setVisible(true);

		// needsReset is set in onDestroyView when search was open with text, so the search view is
		// reopened after recreation.
		if (viewModel.needsReset)
		{
			searchMenuItem.expandActionView();
		}

		final SearchView searchView = (SearchView)searchMenuItem.getActionView();
		searchView.setQueryHint(getString(R.string.update_event_search_hint));
		ViewUtils2.configureSearchTextView((TextView)searchView.findViewById(R.id.search_src_text));

		// Only set the search query if we have some saved search text
		if (ViewUtils2.hasText(viewModel.searchText))
		{
			// Restores saved text without submitting it (false), so no submit callback fires.
			searchView.setQuery(viewModel.searchText, false);
		}

		searchView.setOnQueryTextListener(new SearchQueryListener(this));
		searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));

		// In resident mode, opening search hides the edit item and sets the shared flagLive to
		// true; closing search reverses both.
		if(residentMode)
		{
			editMenuItem = menu.findItem(R.id.action_edit);
			searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener()
			{
				@Override
				public boolean onMenuItemActionExpand(MenuItem item) {
					searchViewModel.flagLive.setValue(true);
					editMenuItem.setVisible(false);
					// Returning true lets the expand go ahead; the collapse handler does the same.
					return true;
				}

				@Override
				public boolean onMenuItemActionCollapse(MenuItem item) {
					searchViewModel.flagLive.setValue(false);
					editMenuItem.setVisible(true);
					return true;
				}
			});
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The layout, adapter and filter bar are built only once; later calls reuse the kept
		// binding.
		if (binding == null)
		{
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_updates, container, false);
			binding.setNotification(listBinding);

			ViewUtils2.attachClickListener(binding.notificationFilterChip, clearFiltersListener);

			if(residentMode)
			{
				binding.toolbar.setVisibility(View.GONE);
			}
			else
			{
				binding.toolbar.setupWithActivity(activity, false, null, false, null);
			}

			// The adapter is created only once, together with the layout manager and the scroll
			// listener that reacts near the last item.
			if (eventAdapter == null)
			{
				eventAdapter = new UpdatesAdapter(this);
				eventAdapter.listener = this;

				final LinearLayoutManager manager = new LinearLayoutManager(getContext());
				manager.setOrientation(LinearLayoutManager.VERTICAL);
				binding.listCategoryFilterView.setLayoutManager(manager);
				binding.listCategoryFilterView.setAdapter(eventAdapter);
				binding.listCategoryFilterView.addOnScrollListener(new LastItemScrollListener(this));
			}

			final CategoryFiltersView categoryFilters = binding.categoryFilters;
			((RecyclerView)categoryFilters.findViewById(R.id.horizontal_scroll)).setAdapter(categoryFilters.adapter = new CategoryFilterAdapter(residentMode));
			// The categories are loaded right after the adapter is attached to the horizontal
			// list.
			categoryFilters.adapter.loadCategories();
		}

		// Every view creation starts in state 1. The loading indicator is shown only when start2
		// returns false.
		setLoadingState(1);
		if (!viewModel.start2()){ activity.showLoading(); }
		// Observers are attached on each view creation with the new view lifecycle, so the ones
		// tied to the old view are removed when it is destroyed.
		viewModel.eventsLiveData.observe(getViewLifecycleOwner(), eventsObserver);
		viewModel.availabilityLiveData.observe(getViewLifecycleOwner(), availabilityObserver);
		viewModel.errorLiveData.observe(getViewLifecycleOwner(), errorObserver);
		viewModel.itemsLiveData.observe(getViewLifecycleOwner(), itemsObserver);

		// Restore the selected category filters from the view model
		final CategoryFiltersView filtersView = binding.categoryFilters;
		final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		final List<EventType> filterTypes = viewModel.filterTypes;
		filtersView.adapter.countLive.observe(viewLifecycleOwner, filtersView.selectionListener);
		final CategoryFilterAdapter filterAdapter = filtersView.adapter;
		// The adapter's selection is replaced by the view model's saved types. For example, saved
		// types [A, B] make only items A and B selected, set the count to 2 and show the filter
		// bar.
		filterAdapter.selectedTypes.clear();
		filterAdapter.selectedTypes.addAll(filterTypes);
		final IteratorWrapper filterItems = IteratorWrapper.of(filterAdapter.items);
		// Each filter item's selected flag is recomputed from membership in the restored set, so
		// items left out of it are cleared.
		while (filterItems.iterator.hasNext())
		{
			final CategoryFilterItem item = (CategoryFilterItem)filterItems.iterator.next();
			item.selected = filterAdapter.selectedTypes.contains(item.type);
		}
		// The count is pushed only when there is a saved filter, and selectionListener is already
		// observing it.
		if (!filterTypes.isEmpty())
		{
			filterAdapter.countLive.setValue(filterTypes.size());
		}
		filterAdapter.notifyDataSetChanged();
		filtersView.adapter.selectedTypesLive.observe(getViewLifecycleOwner(), typesObserver);
		// The filter bar is hidden when no category filter is saved.
		binding.categoryFilters.setVisibility(viewModel.filterTypes.isEmpty() ? View.GONE : View.VISIBLE);

		binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
		binding.swipeRefreshLayout.setScrollUpHandler(new ProfileRefreshCondition(this));
		return binding.getRoot();
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();
		// Search state is saved only if the menu was created, because searchMenuItem is set in
		// onCreateOptionsMenu.
		if (searchMenuItem != null)
		{
			// Search mode reset flag: set to true if it is open and there is search text in progress.
			viewModel.needsReset = searchMenuItem.isActionViewExpanded() && ViewUtils2.hasText(viewModel.searchText);
		}
	}


	//-------------------------------------------------------------------------
	// TRACKING METHODS

	@Override public String getScreenName() { return "Updates List"; }


	//-------------------------------------------------------------------------
	// EVENT OBSERVERS

	public Observer<List<UpdateItem>> itemsObserver = new EventListObserver(this);
	public Observer<List<EventType>> typesObserver = new FilterChangeObserver(this);

	/**
	 * Created without a Looper argument, so it is bound to the Looper of the thread that
	 * constructs the fragment.
	 */
	public Handler handler = new Handler();

	public Observer<List<Event>> eventsObserver = new NewUpdateChipObserver(this);

	/**
	 * These observers and listeners are created when the fragment is constructed, before onCreate,
	 * so onCreateView can attach them directly.
	 */
	public View.OnClickListener clearFiltersListener = new ClearFiltersClickListener(this);

	public Observer<EventsViewModel.Availability> availabilityObserver = new LoadStateObserver(this);

	public Observer<BaseResponse> errorObserver = new ResidentSelectionObserver(this);


	// -------------------------------------------------------------------------
	// IMPLEMENTED EVENT HANDLERS

	/** Handles the progress note response: opens the note on success, otherwise posts the status. */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventGetProgressNote(final QueryEngine.ProgressNoteRequest.ProgressNoteResponse response)
	{
		// MAIN mode runs this on the main thread. Responses that are not valid for the current
		// session state are ignored.
		if (!response.isValidFor(getOwner().activeId)) { return; }

		// On success the loading indicator is hidden and the note opens in a new container
		// activity; the failure branch hands the response to postStatusUpdate.
		if(response.isSuccessful())
		{
			final ClinicalNote documentation = response.getProgressNote();
			activity.hideLoading();

			final Intent intent = new Intent(getActivity(), CEContainerActivity.class);
			// The container activity is told which fragment class to create, and the bundle it
			// returns then receives the fragment's arguments.
			final Bundle bundle = StringUtils.buildFragmentArgs(intent, "extra_fragment_class", EventProgressNoteFragment.class);
			// selectedItem must already be set when the response arrives; these keys are the ones
			// EventProgressNoteFragment.onCreate reads.
			bundle.putSerializable(StringIds.PROGRESS_NOTE_ARGS,  selectedItem);
			bundle.putSerializable(StringIds.DOCUMENTATION_ARGS, documentation);
			FragmentArgs.putArgsInIntent(intent, bundle);

			startActivity(intent);
		}
		else
		{
			postStatusUpdate(response);
		}
	}


	// -------------------------------------------------------------------------
	// SUPPORTING CLASS METHODS

	/** Sets the recyclerview/loading/empty list state */
	public final void setLoadingState(int state)
	{
		// The list, loading view and state are passed to applyListState.
		ViewUtils2.applyListState(state, binding.listCategoryFilterView, binding.loadingView, null);
		// The empty view is shown only when state is 3; every other value hides it.
		binding.filterModel.emptyView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
	}
}
