package pe.tornevia;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class ConnectionHolder {
    /**
     * Weak so this holder does not keep the Context alive; it may read null later.
     */
    public final WeakReference<Context> contextRef;
    public final AtomicReference<pe.z.b> sessionRef;
    public final CountDownLatch bindLatch;
    public pe.z.d connection;

    public ConnectionHolder(Context context) {
            contextRef= new WeakReference<Context>(context);
            sessionRef= new AtomicReference<pe.z.b>();
            // Count of one: the first countDown opens it for good and later calls change nothing.
            bindLatch= new CountDownLatch(1);
    }

}
