/*
 * Deferred step that DocumentationAdapter.scrollToMatchingItems posts for one matched row: it may
 * scroll to the row, then rebinds it and drops its answer from the adapter's map.
 */
package pe.ralvolor;

import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.documentation.QuestionResponse;

public final class ScrollToItemRunnable implements Runnable {

    public final DocumentationAdapter adapter;

    public final RecyclerView recyclerView;

    /**
     * Index of the row in the adapter's active list, also used as the RecyclerView child index.
     */
    public final int fromIndex;

    /**
     * Position of this match in the list of matches.
     */
    public final int toIndex;

    public final FabNestedScrollView scrollView;

    public final QuestionResponse item;


    public ScrollToItemRunnable(
            DocumentationAdapter adapter,
            RecyclerView recyclerView,
            int fromIndex,
            int toIndex,
            FabNestedScrollView scrollView,
            QuestionResponse item) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.scrollView = scrollView;
        this.item = item;
    }

    @Override
    public void run() {
        float list = recyclerView.getY();
        // A child's Y is relative to the list, so adding the list's own Y gives the offset within
        // the scroll content; a list at 200 with a row at 350 scrolls to 550.
        float target = recyclerView.getChildAt(fromIndex).getY() + list;
        // Only the first match scrolls the view
        if (toIndex == 0) {
            scrollView.getNestedScrollView().smoothScrollTo(0, (int) target);
        }
        adapter.notifyItemRangeChanged(fromIndex, 1, null);
        // The answer is removed only after the rebind has been requested.
        adapter.answersById.remove(item.getQuestionId());
    }
}
