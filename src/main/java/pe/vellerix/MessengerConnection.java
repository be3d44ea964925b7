/*
 * Turns Android's one-way Messenger messages into blocking request/reply calls to a bound service.
 * sendMessage tags each message with a random id in arg2 and a reply Messenger, registers a latch
 * under that id, sends the message and waits. IncomingHandler runs on its own HandlerThread,
 * stores the reply bundle under the matching id and releases the latch. The bind callbacks set
 * bound and service, and a disconnect releases every waiting sender so that it fails instead of
 * waiting forever. The static reference lets several stores share one connection.
 */
package pe.vellerix;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * client connection
 */
public class MessengerConnection implements ServiceConnection {

    /**
     * ServiceAuthStateStore fills this with compare-and-set, so constructors running at the same
     * time end up on the same connection.
     */
    public static final AtomicReference<MessengerConnection> instance =
            new AtomicReference<>(null);

    public Messenger service;
    public boolean bound;

    public final Messenger replyMessenger;
    /**
     * These map message ids to waiting senders and to their reply bundles; both are read and
     * written only while the pendingLatches lock is held.
     */
    public final SparseArray<CountDownLatch> pendingLatches = new SparseArray<>();
    public final SparseArray<Bundle> pendingReplies = new SparseArray<>();

    /**
     * Sends the message to the bound service and blocks until the reply carrying the same id arrives.
     */
    public Bundle sendMessage(Message msg) throws RemoteException, InterruptedException {
        if (!bound) {
            throw new RemoteException("Remote service not bound yet");
        }

        // handleMessage reads the reply's arg2 to find the waiter, so the service's reply must
        // carry the same value; replyTo tells the service where to answer.
        int messageId = new Random().nextInt();
        msg.arg2 = messageId;
        msg.replyTo = replyMessenger;
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (pendingLatches) {
            // The latch is registered before the send, so a reply that arrives at once still finds
            // it.
            pendingLatches.put(messageId, latch);
        }
        service.send(msg);
        // Waits with no timeout; this must not run on the reply HandlerThread, because that thread
        // delivers the reply that releases the latch.
        latch.await();
        Bundle reply;
        synchronized (pendingLatches) {
            reply = pendingReplies.get(messageId);
            // Both entries are removed whether or not a reply came, so each sender frees the slots
            // of its own id.
            pendingLatches.delete(messageId);
            pendingReplies.delete(messageId);
        }
        // A null reply means onServiceDisconnected released the latch, not a reply.
        if (reply == null) {
            throw new RemoteException("Remote service disconnected before replying");
        }
        return reply;
    }

    /**
     * handler for incoming message on reply messenger
     */
    public class IncomingHandler extends Handler {
        public IncomingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int messageId = msg.arg2;
            synchronized (pendingLatches) {
                CountDownLatch latch = pendingLatches.get(messageId);
                // A reply whose id has no waiting latch, such as one arriving after its sender has
                // left, is dropped.
                if (latch != null) {
                    pendingReplies.put(messageId, msg.getData());
                    latch.countDown();
                }
            }
        }
    }

    public MessengerConnection() {
        // Replies are handled on this dedicated thread, so they can be processed while the sending
        // thread is blocked.
        HandlerThread thread = new HandlerThread("AuthStateIncomingHandlerThread");
        thread.start();
        replyMessenger = new Messenger(new IncomingHandler(thread.getLooper()));
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        bound = true;
        this.service = new Messenger(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        bound = false;
        this.service = null;
        synchronized (pendingLatches) {
            // Counts down every pending latch without storing a reply; each sender then removes
            // its own entries and throws.
            for (int i = 0; i < pendingLatches.size(); i++) {
                pendingLatches.valueAt(i).countDown();
            }
        }
    }
}
