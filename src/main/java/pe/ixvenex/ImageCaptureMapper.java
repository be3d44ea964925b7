package pe.ixvenex;

import androidx.camera.core.ImageCapture;

import java.util.List;

import com.annimon.stream.function.Function;

public final class ImageCaptureMapper implements Function {

   /**
    * The mapper is stateless, so one shared instance serves every caller.
    */
   public static final ImageCaptureMapper instance = new ImageCaptureMapper();

   @Override
   public Object apply(Object o) {
      final List<Void> input = (List<Void>) o;
      // Only loads the static field of ImageCapture; the result is always null.
      ImageCapture.Defaults ignored = ImageCapture.DEFAULT_CONFIG;
      return null;
   }
}
