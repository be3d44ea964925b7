package filters.v4;

import com.norsatix.ceandroid.R;

/**
 * Layout ids of the sign-in screens, under the names the activities use.
 */
public final class LayoutResources {
    public static final int webview_authentication_activity = R.layout.webview_authentication_activity;
}
