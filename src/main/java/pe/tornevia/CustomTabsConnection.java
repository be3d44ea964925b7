/*
 * Service connection that reports binding events into a ConnectionHolder, storing or clearing the
 * client and releasing its latch.
 */
package pe.tornevia;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import pe.alvanex.Logger;

public class CustomTabsConnection extends CustomTabsServiceConnection {
        public final ConnectionHolder holder;


    // Required by CustomTabsServiceConnection: keeps the client and releases anyone waiting on
    // bindLatch.
    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        holder.sessionRef.set(client);
        holder.bindLatch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

        Logger.log("CustomTabsService is disconnected");
        // Clearing the client and counting down here lets a thread waiting on bindLatch wake and
        // find null instead of blocking; with a count of one, later events leave the latch open.
        holder.sessionRef.set(null);
        holder.bindLatch.countDown();

    }


    public CustomTabsConnection(ConnectionHolder holder) {
        super();
        this.holder = holder;
    }
}
