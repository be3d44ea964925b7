/*
 * Implements the receiver's callback interface; the constructor takes the receiver but stores
 * nothing.
 */
package pe.solrovan;

import com.norsatix.ceandroid.ui.ForegroundServiceBroadcastReceiver;

public class ForegroundServiceListener implements ForegroundServiceBroadcastReceiver.ReceiverCallback {

    public ForegroundServiceListener(ForegroundServiceBroadcastReceiver receiver) {
    }
}
