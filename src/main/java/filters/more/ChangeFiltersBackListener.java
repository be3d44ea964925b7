/*
 * Click handler that hands the tap to onBackPressed on the fragment's stored activity field, so
 * the view acts like the system back button.
 */
package filters.more;

import android.view.View;

import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;

public final class ChangeFiltersBackListener implements View.OnClickListener {
    public final ChangeFiltersFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }

    public ChangeFiltersBackListener(ChangeFiltersFragment fragment) {
        this.fragment = fragment;
    }
}
