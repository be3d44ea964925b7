// Stands in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle). The camera is a
// device: this stand-in binds use cases to one pretend back camera, and a run or test feeds it
// frames with supplyFrame(Bitmap), which go to every bound ImageAnalysis that has an analyzer.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraStandIn;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return CameraStandIn.bind(useCases);
    }

    public void unbindAll() {
        CameraStandIn.unbindAll();
    }

    /** Hands a frame to the bound analyzers; false if none took it. */
    public static boolean supplyFrame(Bitmap frame) {
        return CameraStandIn.supplyFrame(frame, 0);
    }
}
