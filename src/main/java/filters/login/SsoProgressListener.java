package filters.login;

import android.view.View;

import com.norsatix.android.ui.login.PccLoginSsoActivity;

import filters.widget.ProgressCallback;

public final class SsoProgressListener implements ProgressCallback {
    public final PccLoginSsoActivity activity;

    public SsoProgressListener(PccLoginSsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressToggled(boolean visible) {
        // The message title and detail are shown only while no progress is visible.
        activity.messageTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
        activity.messageDetail.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
