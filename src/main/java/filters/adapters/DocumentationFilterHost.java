package filters.adapters;

import android.view.View;

import androidx.lifecycle.LiveData;

import java.util.List;

import filters.batch.BatchSubResponse;

/**
 * A documentation list that can mark the items of failed requests and step through them.
 */
public interface DocumentationFilterHost {
    /** Listener that moves to the next marked item. */
    View.OnClickListener getClickListener();

    /** Marks the items whose requests failed. */
    void setFilters(List<BatchSubResponse> filters);

    /** How many items are marked. */
    LiveData<Integer> getFilterCount();
}
