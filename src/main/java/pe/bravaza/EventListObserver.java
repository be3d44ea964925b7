package pe.bravaza;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.util.Collections;
import java.util.List;

import pe.e2.t;
import pe.talrotix.ScrollOnLayoutListener;
import app.updates.UpdateItem;
import pe.alvanex.AppLog;
import pe.calnovan.DateTimes;

/**
 * A listener for the event list.
 */
public final class EventListObserver implements t<List<UpdateItem>>
{
  @Override
  public final void a(List<UpdateItem> items)
  {
    // Null means no result: the adapter is cleared and the loading state becomes 1. An empty list
    // gives state 3 and a non-empty list gives state 2.
    if (items != null)
    {
      //we hide the view loading indicator
      fragment.activity.hideLoadingIndicator();

      fragment.setLoadingState(items.isEmpty() ? 3 : 2);
      fragment.eventAdapter.setItems(items);

      if (!items.isEmpty())
      {
        fragment.binding.categoryFilters.setVisibility(View.VISIBLE);
        //we scroll to the unread position if we have an unread item
        if (fragment.scrollToUnread)
        {
          RecyclerView.e adapter = fragment.eventAdapter;
          RecyclerView eventList = fragment.binding.eventList;
          Integer firstReadPosition = null;
          //refresh the rows that are currently visible
          try
          {
            LinearLayoutManager layoutManager = (LinearLayoutManager) eventList.getLayoutManager();
            // Rebinds the rows on screen. Any failure is only logged, so the unread scroll still
            // runs.
            int first = layoutManager.k1();
            int last = layoutManager.m1();
            adapter.a_4.d(first, last, null);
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
            if (next != adapterItems.size() && adapterItems.get(i).unread && !adapterItems.get(next).unread)
            {
              firstReadPosition = next;
              break;
            }
          }
          if (firstReadPosition != null)
          {
            eventList.j0(firstReadPosition);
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
          fragment.binding.eventList.j0(0);
        }
      }
    }
    else
    {
      //we clean it
      fragment.eventAdapter.setItems(Collections.<UpdateItem>emptyList());
      fragment.setLoadingState(1);
    }
    fragment.binding.swipeRefresh.refreshCompleted(DateTimes.now());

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
