package filters.login;

import android.view.View;

import com.norsatix.android.ui.login.PccLoginSsoActivity;

import filters.listeners.VisibilityListener;

public final class SsoProgressListener implements VisibilityListener {
    public final PccLoginSsoActivity activity;

    public SsoProgressListener(PccLoginSsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The message title and detail are shown only while the soft keyboard is hidden.
        activity.messageTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
        activity.messageDetail.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
