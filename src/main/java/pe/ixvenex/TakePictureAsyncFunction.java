package pe.ixvenex;

import java.util.List;

public final class TakePictureAsyncFunction implements pe.x0.d {

   public final g2 imageCapture;
   public final pe.j0.p0.a callback;
   public final List stages;
   public final pe.j0.r0 stage;

   public TakePictureAsyncFunction(g2 imageCapture, pe.j0.p0.a callback, List stages,
           pe.j0.r0 stage) {
      this.imageCapture = imageCapture;
      this.callback = callback;
      this.stages = stages;
      this.stage = stage;
   }

   @Override
   public Object a(pe.x0.b c) {
      g2 i = imageCapture;
      pe.j0.p0.a w = callback;
      List p = stages;
      pe.j0.r0 l = stage;
      w.b(
              new k2(i,  c));

      p.add(w.d());
      // The returned label names the stage; a stage whose a() gives 2 yields
      // "issueTakePicture[stage=2]".
      return "issueTakePicture[stage=" + l.a() + "]";
   }
}
