/*
 * Works with ScrollClickListener, which posts it. Each run moves the adapter's shared
 * `selectedIndex` forward and scrolls the enclosing scroll view to the matching child of the
 * RecyclerView.
 */
package pe.meldeto;

// Scrolls to the next filtered item, cycling through the filter positions
public final class ScrollToItemRunnable implements Runnable {

    public final FilterableDocumentationAdapter presenter;

    @Override
    public final void run() {
        FilterableDocumentationAdapter presenter = this.presenter;
        float scrollToY = presenter.recyclerView.getY();
        // The counter is incremented first and then taken modulo the map size. With 3 positions
        // and selectedIndex 2, the index becomes 3 and 3 % 3 selects the first position. An empty
        // map throws ArithmeticException.
        int targetPosition = ((Integer) presenter.filterPositions.values()
                .toArray()[(++presenter.selectedIndex % presenter.filterPositions.size())])
                .intValue();
        // Adds the child's offset inside the RecyclerView to the RecyclerView's own Y. getChildAt
        // takes an index among the currently attached child views.
        scrollToY = scrollToY + presenter.recyclerView.getChildAt(targetPosition)
                .getY();
        presenter.scrollView.smoothScrollTo(0, (int) scrollToY);
    }

    public ScrollToItemRunnable(FilterableDocumentationAdapter presenter) {
        this.presenter = presenter;
    }
}
