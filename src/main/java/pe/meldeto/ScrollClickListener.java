/*
 * On each click, posts a ScrollToItemRunnable for the adapter to its RecyclerView, so the scroll
 * runs later on the UI thread instead of inside the click handler.
 */
package pe.meldeto;

import android.view.View;

public final class ScrollClickListener implements View.OnClickListener {

    public final FilterableDocumentationAdapter presenter;

    @Override
    public final void onClick(View view) {
        FilterableDocumentationAdapter presenter = this.presenter;
        presenter.recyclerView.post(new ScrollToItemRunnable(presenter));
    }

    public ScrollClickListener(FilterableDocumentationAdapter presenter) {
        this.presenter = presenter;
    }
}
