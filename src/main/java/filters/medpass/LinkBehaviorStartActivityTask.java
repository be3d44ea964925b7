/*
 * Runnable that starts the activity described by a held intent from the link behavior history
 * fragment, using the service documentation request code. The result therefore comes back to that
 * fragment's onActivityResult under that code.
 */
package filters.medpass;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norsatix.ceandroid.ui.medpass.LinkBehaviorHistoryFragment;

import pe.constants.RequestCodes;

public final class LinkBehaviorStartActivityTask implements Runnable {
    public final LinkBehaviorHistoryFragment fragment;
    public final Intent intent;

    public LinkBehaviorStartActivityTask(LinkBehaviorHistoryFragment linkBehaviorHistoryFragment, Intent intent) {
        this.fragment = linkBehaviorHistoryFragment;
        this.intent = intent;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        Intent intent = this.intent;
        fragment.startActivityForResult(intent, RequestCodes.SERVICE_DOCUMENTATION.intValue());
    }
}
