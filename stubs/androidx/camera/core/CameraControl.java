// Stands in for CameraX's CameraControl: the stand-in device keeps the torch state and the last
// focus/metering request, which a run or test can read.
package androidx.camera.core;

public final class CameraControl {
    public boolean torchEnabled;
    public FocusMeteringAction lastFocusMeteringAction;

    public void enableTorch(boolean torch) {
        torchEnabled = torch;
    }

    public void startFocusAndMetering(FocusMeteringAction action) {
        lastFocusMeteringAction = action;
    }
}
