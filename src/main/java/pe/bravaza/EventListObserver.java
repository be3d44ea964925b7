package pe.bravaza;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.util.Collections;
import java.util.List;

import androidx.lifecycle.Observer;
import pe.talrotix.ScrollOnLayoutListener;
import app.updates.UpdateItem;
import pe.alvanex.AppLog;
import pe.calnovan.DateTimes;

/**
 * A listener for the event list.
 */
public final class EventListObserver implements Observer<List<UpdateItem>>
{
  @Override
  public final void onChanged(List<UpdateItem> items)
  {
    // Null means no result: the adapter is cleared and the loading state becomes 1. An empty list
    // gives state 3 and a non-empty list gives state 2.
    if (items != null)
    {
      //we hide the view loading indicator
      fragment.activity.hideLoading();

      fragment.setLoadingState(items.isEmpty() ? 3 : 2);
      fragment.eventAdapter.setItems(items);

      if (!items.isEmpty())
      {
        fragment.binding.categoryFilters.setVisibility(View.VISIBLE);
        //we scroll to the unread position if we have an unread item
        if (fragment.scrollToUnread)
        {
          RecyclerView.Adapter adapter = fragment.eventAdapter;
          RecyclerView eventList = fragment.binding.listCategoryFilterView;
          Integer firstReadPosition = null;
          //refresh the rows that are currently visible
          try
          {
            LinearLayoutManager layoutManager = (LinearLayoutManager) eventList.getLayoutManager();
            // Rebinds the rows on screen. Any failure is only logged, so the unread scroll still
            // runs.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            adapter.notifyItemRangeChanged(first, last, null);
          }
          catch (Exception e)
          {
            AppLog.error(null, e.getMessage(), null);
          }

          //find the first item that follows the unread items
          List<UpdateItem> adapterItems = fragment.eventAdapter.items;
          int next;
          // Finds the first read item that directly follows an unread one. For example, unread,
          // unread, read gives position 2. Without such a pair there is no jump.
          for (int i = 0; i < adapterItems.size(); i = next)
          {
            next = i + 1;
            if (next != adapterItems.size() && adapterItems.get(i).selected && !adapterItems.get(next).selected)
            {
              firstReadPosition = next;
              break;
            }
          }
          if (firstReadPosition != null)
          {
            eventList.scrollToPosition(firstReadPosition);
          }
          ViewTreeObserver viewTreeObserver = eventList.getViewTreeObserver();
          if (viewTreeObserver.isAlive())
          {
            // The listener can be added only while the tree observer is alive.
            viewTreeObserver.addOnGlobalLayoutListener(new ScrollOnLayoutListener(fragment.eventAdapter, eventList));
          }
        }
        else if (fragment.scrollToTop)
        {
          fragment.binding.listCategoryFilterView.scrollToPosition(0);
        }
      }
    }
    else
    {
      //we clean it
      fragment.eventAdapter.setItems(Collections.<UpdateItem>emptyList());
      fragment.setLoadingState(1);
    }
    fragment.binding.swipeRefreshLayout.completeRefresh(DateTimes.now());

    // Both flags are cleared after every delivery, null included, so each scroll request applies
    // only once.
    fragment.scrollToTop = false;
    fragment.scrollToUnread = false;
  }

  public EventListObserver(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
