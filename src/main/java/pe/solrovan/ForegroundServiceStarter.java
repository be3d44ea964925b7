package pe.solrovan;

import com.norsatix.ceandroid.ui.ForegroundServiceBroadcastReceiver;

public final class  ForegroundServiceStarter implements  Runnable {
  public final ForegroundServiceBroadcastReceiver value;
  public  ForegroundServiceStarter (ForegroundServiceBroadcastReceiver value) {
    this.value = value;
  }
 @Override
 public final void run() {
// Each run wraps the receiver in a new ForegroundServiceListener and posts it on the event bus.
org.greenrobot.eventbus.EventBus.getDefault().post(new ForegroundServiceListener(value));
     }
}
