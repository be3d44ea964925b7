/*
 * Runnable that hides the progress bar of the activity reached through the given chrome client; it
 * holds the client and touches the view only when run.
 */
package filters.auth2;

import android.view.View;

import com.norsatix.android.auth.ui.WebViewAuthenticationActivity;

public final class WebViewHideTask implements Runnable {
    
    public final WebViewAuthenticationActivity.ProgressChromeClient owner;
    
    public WebViewHideTask(WebViewAuthenticationActivity.ProgressChromeClient owner) {
        this.owner = owner;
    }
    
    /* ########################### Runnable overrides ########################## */
    
    @Override
    final public void run() {
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        owner.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
