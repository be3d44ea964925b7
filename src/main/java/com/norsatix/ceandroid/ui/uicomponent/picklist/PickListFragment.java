/*
 * Shows a list of PickListItem entries from the fragment arguments and reports the user's choice
 * back through finishWithResult. onCreate copies the list, texts and flags out of the arguments.
 * onCreateView marks items that match the "extra_preselected_list" argument, builds a
 * SelectableAdapter whose SelectionController filters the list and calls onFiltered, and sets up
 * search, fast scrolling, headers and the toolbar. returnSelection and onDonePressed read the
 * adapter's selection. onDestroyView saves the search view's iconified state so the next
 * onCreateView can restore it.
 */
package com.norsatix.ceandroid.ui.uicomponent.picklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsatix.android.ui.uicomponent.FastScroller;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.android.ui.uicomponent.indexheaderlist.PinnedHeaderRecycleView;
import com.norsatix.android.ui.uicomponent.search.PccSearchViewControl;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pe.calnovan.AppUtils;
import pe.pririvio.PickListBackClickListener;
import pe.pririvio.PickListConfirmClickListener;
import pe.pririvio.PickListItem;
import pe.pririvio.PickListSearchListener;
import pe.pririvio.PickListSelectionHandler;
import pe.pririvio.SelectableAdapter;
import pe.teldania.SortableItem;
import pe.selection.SelectionController;
import pe.view.ViewUtils2;

/**
 * Displays a simple picklist of PickListItem entries.
 */
public class PickListFragment
		extends CEBaseFragment
		implements SelectionController.ListFilterListener<PickListItem>
{
	public String title;
	public String gaString;
	public String headerText;
	public String footerText;
	/**
	 * These flags and texts are filled from the arguments in onCreate, which runs before
	 * onCreateView reads them.
	 */
	public boolean deselectFlag           = false;
	public boolean searchFlag             = false;
	public boolean returnOnSelectFlag     = false;
	public boolean fastScrollFlag         = false;
	public boolean pinnedHeaderFlag       = false;
	public boolean doneButtonFlag         = false;
	public boolean searchIconified        = true;
	/**
	 * Index of the first preselected item, used to scroll to it; -1 means no item matched.
	 */
	public int     initialPosition        = -1;
	public List<? extends PickListItem> items;
	/**
	 * Collects every item that matched the preselected list in onCreateView.
	 */
	public List<PickListItem>           selectedItems = new ArrayList<>();
	public SelectableAdapter adapter;
	public PccToolbar               toolbar;
	public PccSearchViewControl     searchView;
	public PinnedHeaderRecycleView  recyclerView;
	public TextView                 emptyMessageText;
	public String                   doneButtonText;


	// -------------------------------------------------------------------------
	// EVENT HANDLERS

	public void returnSelection()
	{
		// Nothing is returned until the adapter reports a selection; onCreateView also sets this
		// flag when a non-empty preselected list was passed in.
		if (adapter.selectionMade)
		{
			Intent intent = new Intent();
			intent.putExtra("extra_selected_item",    getSelectedItem());
			// The preselected list from the arguments is passed back unchanged together with the
			// chosen item.
			intent.putExtra("extra_preselected_list", getArguments().getSerializable("extra_preselected_list"));
			finishWithResult(Activity.RESULT_OK, intent);
		}
	}

	@Override
	public void onFiltered(final List<PickListItem> items)
	{
		// The filter result is applied only while the fragment is attached and not being removed,
		// so a result delivered after the fragment has left its activity does not touch its views.
		if (getActivity() != null && isAdded() && !isDetached() && !isRemoving())
		{
			// The adapter shows the filtered list and rebuilds its rows from it, while the full
			// list stays with the SelectionController.
			adapter.items = items;
			adapter.rebuildRows();
			if (items.size() > 0)
			{
				emptyMessageText.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
			}
			else
			{
				// An empty filter result shows none_returned; the empty list at creation uses
				// no_results_found instead.
				emptyMessageText.setVisibility(View.VISIBLE);
				emptyMessageText.setText(R.string.none_returned);
				recyclerView.setVisibility(View.GONE);
			}
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final View view = inflater.inflate(R.layout.fragment_pick_list, container, false);

		// Propagate selection from previous list.
		@SuppressWarnings("unchecked")
		final ArrayList<? extends SortableItem> preselectedList = (ArrayList<? extends SortableItem>)getArguments().getSerializable("extra_preselected_list");
		// multipleSelection starts false, and the &= true below leaves it false, so the check
		// after the loop depends only on the preselected list.
		boolean multipleSelection = false;
		// Every item is checked against every preselected key. For example, if items 1 and 3
		// match, both are added to selectedItems and initialPosition becomes 1.
		for (int index = 0, n = items.size(); index < n; ++index)
		{
			final PickListItem item = items.get(index);
			boolean isSelected = false;

			if (preselectedList != null)
			{
				for (final SortableItem preItem : preselectedList)
				{
					// Disabled items are never preselected, even when their key matches.
					if (item.matchesKey(preItem.getSortKey()) && item.isEnabledFlag())
					{
						isSelected = true;
						multipleSelection &= true;
						selectedItems.add(item);
						break;
					}
				}
			}

			// Each item gets onKeyboardToggled with its match result, so items that did not match
			// receive false.
			item.onKeyboardToggled(isSelected);

			if (isSelected && initialPosition < 0)
			{
				initialPosition = index;
			}
		}

		// Row and section-header layouts can be overridden through the arguments; the default
		// picklist layouts are used otherwise.
		final int listItemId = getArguments().getInt("extra_layout", R.layout.list_item_simple_picklist);
		final int headerId   = getArguments().getInt( "extra_header_layout", R.layout.list_section_header_default_horizontal_bar);
		adapter = new SelectableAdapter(items, listItemId, headerId, activity, deselectFlag, pinnedHeaderFlag);
		// The controller filters a synchronized view of the same items list and calls back into
		// onFiltered with each result.
		adapter.filter = new SelectionController<>(Collections.synchronizedList((List<PickListItem>) items), this);
		// The handler receives this fragment, so selection changes in the adapter can reach it.
		adapter.selectionListeners.add(new PickListSelectionHandler(this));

		// A non-empty preselected list counts as a selection already made, so Done or
		// returnSelection can return it without a new tap.
		if (!AppUtils.isNullOrEmpty(preselectedList) && !multipleSelection)
		{
			adapter.selectionMade = true;
		}

		// Set the search text listener if needed
		if (searchFlag && items.size() > 0)
		{
			// Search is set up only when enabled and there is at least one item to filter.
			view.findViewById(R.id.search_view_container).setVisibility(View.VISIBLE);
			searchView = view.findViewById(R.id.search_view);
			// searchIconified is true at first and is later saved by onDestroyView, so a recreated
			// view reopens search in the same state.
			searchView.setIconified(searchIconified);
			searchView.setQueryTextChangeListener(new PickListSearchListener(this));
		}

		// Link the list to the RecyclerView, and for empty list just display the error message and hide RecyclerView.
		emptyMessageText = view.findViewById(R.id.empty_view_message_text);
		// When the list is empty, recyclerView stays unassigned and only the message is shown.
		if (items.size() == 0)
		{
			emptyMessageText.setText(R.string.no_results_found);
			emptyMessageText.setVisibility(View.VISIBLE);
		}
		else
		{
			recyclerView = view.findViewById(R.id.item_list);
			recyclerView.setLayoutManager(new LinearLayoutManager(activity));
			recyclerView.setAdapter(adapter);

			if (pinnedHeaderFlag)
			{
				// The pinned header view is inflated from the adapter's secondaryLayoutRes.
				recyclerView.setPinnedHeaderView(adapter.inflater.inflate(adapter.secondaryLayoutRes, recyclerView, false));
			}

			// Scrolls so the first preselected item is visible.
			if (initialPosition >= 0)
			{
				recyclerView.scrollToPosition(initialPosition);
			}

			final FastScroller fastScroller = view.findViewById(R.id.fastscroller);
			if (fastScrollFlag)
			{
				fastScroller.setVisibility(View.VISIBLE);
				fastScroller.setRecyclerView(recyclerView, (LinearLayoutManager)recyclerView.getLayoutManager());
				fastScroller.setRecyclerViewAdapter(adapter);
			}
			else
			{
				fastScroller.setVisibility(View.GONE);
			}

			if (ViewUtils2.hasText(headerText))
			{
				final TextView textView = view.findViewById(R.id.header_text);
				textView.setText(headerText);
				textView.setVisibility(View.VISIBLE);
			}
			if (ViewUtils2.hasText(footerText))
			{
				final TextView textView = view.findViewById(R.id.footer_text);
				textView.setText(footerText);
				textView.setVisibility(View.VISIBLE);
			}
		}

		initToolbar(view);
		return view;
	}

	public void initToolbar(final View view)
	{
		toolbar = view.findViewById(R.id.toolbar_actionbar);
		// Without an explicit icon argument, the icon depends on isPopup: a clear icon in a popup,
		// a back arrow otherwise.
		final int backIconResId = getArguments().getInt("extra_navigator_icon", isPopup ? R.drawable.ic_clear_white : R.drawable.ic_arrow_back);
		toolbar.setupWithActivity(activity, true, title, true, backIconResId);
		toolbar.setNavigationOnClickListener(new PickListBackClickListener(this));

		// The Done button gets its click listener only when the done-button flag is set; its text
		// defaults to the done string from onCreate.
		if (doneButtonFlag)
		{
			toolbar.setActionButtonVisible(true);
			toolbar.setActionButtonText(doneButtonText);
			final PickListConfirmClickListener confirmListener = new PickListConfirmClickListener(this);
			final PccTextView actionButton = toolbar.actionButton;
			if (actionButton != null)
			{
				ViewUtils2.attachClickListener(actionButton, confirmListener);
			}
		}

		// Sets the action button's initial enabled state.
		updateDoneButtonState();
	}

	//-------------------------------------------------------------------------
	// LIFECYCLE METHODS

	@Override public void onDestroyView()
	{
		super.onDestroyView();
		if (searchView != null)
		{
			// Saves the iconified state before the view is gone, so onCreateView can restore it.
			searchIconified = searchView.searchView.isIconified();
		}
	}


	/** Creates a PickListFragment that reports its result to the given target fragment. */
	public static PickListFragment newInstance(Fragment caller, int requestCode)
	{
		PickListFragment fragment = new PickListFragment();
		// The result is delivered to the caller through its target fragment and request code.
		fragment.setTargetFragment(caller, requestCode);
		return fragment;
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// A missing "extra_list" argument, or a null value under it, leaves an empty list, so the
		// rest of the fragment never sees a null items field.
		if (getArguments().containsKey("extra_list"))
		{
			items = (List<PickListItem>)getArguments().getSerializable("extra_list");
		}
		if (items == null) { items = new ArrayList<>(); }

		title          = getArguments().getString("extra_title", "");
		gaString       = getArguments().getString("extra_ga_string");
		headerText     = getArguments().getString("extra_header_text");
		footerText     = getArguments().getString("extra_footer_text");
		// Falls back to the done string resource when no button text is passed.
		doneButtonText = getArguments().getString("extra_done_button_text", getString(R.string.done));
		deselectFlag     = getArguments().getBoolean("extra_flags_deselect",  false);
		searchFlag       = getArguments().getBoolean("extra_flags_search",         false);
		returnOnSelectFlag = getArguments().getBoolean("extra_flags_return_on_select", false);
		fastScrollFlag   = getArguments().getBoolean("extra_flags_fast_scroll",        false);
		pinnedHeaderFlag = getArguments().getBoolean("extra_flags_pinned_header",      false);
		doneButtonFlag   = getArguments().getBoolean("extra_flags_done_button",        false);
	}

	public PickListItem getSelectedItem()
	{
		return adapter.getSelectedItem();
	}

	public void onDonePressed()
	{
		returnSelection();
		// Goes back whether or not returnSelection produced a result.
		activity.onBackPressed();
	}

	public final void updateDoneButtonState()
	{
		if(toolbar.getActionButton() != null)
		{
			// With deselect on, the button is always enabled. With deselect off and the Done
			// button on, it is enabled only while the adapter has a selected item. With both off,
			// it is disabled.
			boolean enabled = deselectFlag;
			if(!deselectFlag && doneButtonFlag)
			{
				enabled = adapter.getSelectedItem() != null;
			}
			toolbar.getActionButton().setEnabled(enabled);
		}
	}
}
