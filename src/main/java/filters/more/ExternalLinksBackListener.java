/*
 * Click handler that hands the tap to onBackPressed on the fragment's stored activity field, so
 * the view acts like the system back button.
 */
package filters.more;

import android.view.View;

import com.norsatix.ceandroid.ui.more.ExternalLinksFragment;

public final class ExternalLinksBackListener implements View.OnClickListener {
    public final ExternalLinksFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }

    public ExternalLinksBackListener(ExternalLinksFragment fragment) {
        this.fragment = fragment;
    }
}
