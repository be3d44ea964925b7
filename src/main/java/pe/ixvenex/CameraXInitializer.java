package pe.ixvenex;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class CameraXInitializer implements pe.x0.d {

   public final u1 cameraX;
   public final Context context;

   public CameraXInitializer(u1 cameraX, Context context) {
      this.cameraX = cameraX;
      this.context = context;
   }

   @Override
   public Object a(pe.x0.b c) {
      u1 i = cameraX;
      Context w = context;
      Executor p = i.i;
      // elapsedRealtime is monotonic and unaffected by wall-clock changes; it is read before the
      // task is queued.
      long l = SystemClock.elapsedRealtime();
      p.execute(
              new j(i, w, p, c, l));
      // The string is only a label; the work runs on the executor i.i.
      return "CameraX initInternal";
   }
}
