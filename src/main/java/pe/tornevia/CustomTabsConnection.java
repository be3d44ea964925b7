package pe.tornevia;

import android.content.ComponentName;

import pe.alvanex.Logger;

public class CustomTabsConnection extends pe.z.d {
        public final ConnectionHolder holder;


    @Override
    public void onServiceDisconnected(ComponentName name) {

        Logger.log("CustomTabsService is disconnected");
        // Clears the session and releases anyone waiting on bindLatch, so a disconnect leaves no
        // waiter blocked.
        holder.sessionRef.set(null);
        holder.bindLatch.countDown();

    }


    public CustomTabsConnection(ConnectionHolder holder) {
        super();
        this.holder = holder;
    }
}
