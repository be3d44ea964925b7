/*
 * Connects CameraX startup to a future. When CallbackToFutureAdapter calls attachCompleter, it
 * takes the start time from the elapsed-realtime clock and queues a CameraX.InitTask on the camera
 * executor. It hands that task the completer, so the task resolves the future rather than this
 * class.
 */
package pe.ixvenex;

import android.content.Context;
import android.os.SystemClock;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraXInitializer implements CallbackToFutureAdapter.Resolver {

   public final CameraX cameraX;
   public final Context context;

   public CameraXInitializer(CameraX cameraX, Context context) {
      this.cameraX = cameraX;
      this.context = context;
   }

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer c) {
      CameraX i = cameraX;
      Context w = context;
      Executor p = i.cameraExecutor;
      long l = SystemClock.elapsedRealtime();
      p.execute(
              new CameraX.InitTask(i, w, p, c, l));
      // The string is only a label; the work runs on the executor i.cameraExecutor.
      return "CameraX initInternal";
   }
}
