/*
 * One-shot scroll: on the next global layout, it smooth-scrolls the list back by three quarters of
 * its height. For example, a list 800 px high scrolls by -600.
 */
package pe.talrotix;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RecyclerView recyclerView;

    public ScrollOnLayoutListener(final UpdatesAdapter adapter, final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {

        // Removing the listener first makes the scroll run once, not on every later layout pass.
        recyclerView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);

        recyclerView.smoothScrollBy(0,(int) (recyclerView.getHeight() * -0.75));
    }
}
