package pe.bravaza;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.util.HashMap;

/**
 * Class used to report analytics of update event filtering.
 */
public class FilterAnalyticsParams extends HashMap<String, Object>
{
  public FilterAnalyticsParams(UpdateEventsFragment fragment, String filter)
  {
    this.filter = filter;

    // The filter is kept both as a field and under the "filter" key used as the event parameter.
    put("filter", filter);
  }

  public final String filter;
}
