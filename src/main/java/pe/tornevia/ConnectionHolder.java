/*
 * Shared state for one Custom Tabs service binding. It holds a weak reference to the context so
 * the holder does not keep it alive, the connected client in an atomic reference, and a one-count
 * latch that CustomTabsConnection releases on connect or disconnect so a waiting thread can stop
 * blocking.
 */
package pe.tornevia;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public class ConnectionHolder {
    public final WeakReference<Context> contextRef;
    public final AtomicReference<CustomTabsClient> sessionRef;
    public final CountDownLatch bindLatch;
    public CustomTabsServiceConnection connection;

    public ConnectionHolder(Context context) {
            contextRef= new WeakReference<Context>(context);
            sessionRef= new AtomicReference<CustomTabsClient>();
            bindLatch= new CountDownLatch(1);
    }

}
