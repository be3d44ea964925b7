// Stands in for CameraX's CaptureStage: one stage of a capture, by id.
package androidx.camera.core.impl;

public interface CaptureStage {
    int getId();
}
