/*
 * Sets up one still capture behind a future. On attach, it registers an
 * ImageCapture.CaptureCallback bound to the completer on the config builder, builds the config and
 * appends it to the given stages list. That callback resolves the future; this method only returns
 * a debug label.
 */
package pe.ixvenex;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.CaptureStage;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public final class TakePictureAsyncFunction implements CallbackToFutureAdapter.Resolver {

   public final ImageCapture imageCapture;
   public final CaptureConfig.Builder callback;
   public final List stages;
   public final CaptureStage stage;

   public TakePictureAsyncFunction(ImageCapture imageCapture, CaptureConfig.Builder callback, List stages,
           CaptureStage stage) {
      this.imageCapture = imageCapture;
      this.callback = callback;
      this.stages = stages;
      this.stage = stage;
   }

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer c) {
      ImageCapture i = imageCapture;
      CaptureConfig.Builder w = callback;
      List p = stages;
      CaptureStage l = stage;
      // The callback is added before build() so the built config includes it.
      w.addCameraCaptureCallback(
              new ImageCapture.CaptureCallback(i,  c));

      // The caller's list is changed in place and gains one built config per call.
      p.add(w.build());
      // The returned label names the stage; a stage whose getId() gives 2 yields
      // "issueTakePicture[stage=2]".
      return "issueTakePicture[stage=" + l.getId() + "]";
   }
}
