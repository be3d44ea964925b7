package filters.fab;

import androidx.lifecycle.Observer;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

/**
 * Keeps the "next error" fab text in step with the number of marked items.
 */
public final class ErrorNavigationObserver implements Observer<Integer> {
    public final FabNestedScrollView scrollView;

    public ErrorNavigationObserver(FabNestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onChanged(Integer count) {
        if (count != null) {
            scrollView.setFabText(scrollView.getContext().getString(R.string.fab_text_next_error, count));
        }
    }
}
