// Part of the CameraX stand-in (no CameraX class): the one pretend camera, the use cases bound to it,
// and the frames a run or test supplies.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class CameraStandIn {
    private static final Camera CAMERA = new Camera();
    private static final List<UseCase> BOUND = new ArrayList<>();

    private CameraStandIn() {
    }

    public static synchronized Camera bind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            useCase.camera = CAMERA;
            if (!BOUND.contains(useCase)) BOUND.add(useCase);
        }
        return CAMERA;
    }

    public static synchronized void unbindAll() {
        for (UseCase useCase : BOUND) useCase.camera = null;
        BOUND.clear();
    }

    public static synchronized boolean supplyFrame(Bitmap frame, int rotationDegrees) {
        boolean taken = false;
        for (UseCase useCase : BOUND) {
            if (useCase instanceof ImageAnalysis) {
                taken |= ((ImageAnalysis) useCase).deliver(new FrameImageProxy(frame, rotationDegrees));
            }
        }
        return taken;
    }

    public static Camera camera() {
        return CAMERA;
    }
}
