/*
 * Lets the user tap the camera preview to focus there. When the finger lifts, it builds a metering
 * point at the touch position and asks the camera to focus and meter on that point.
 */
package pe.syderix;

import android.view.MotionEvent;
import android.view.View;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import java.util.Objects;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

public final class TouchFocusListener implements View.OnTouchListener {

    public final BarcodeScanBottomSheetDialog dialog;

    public TouchFocusListener(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog) {
        this.dialog = barcodeScanBottomSheetDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog = this.dialog;
        Objects.requireNonNull(barcodeScanBottomSheetDialog);
        // On ACTION_UP, focus and meter at the touched point
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // 0.15F is the point's size as a fraction of the frame, so the metered area is a small
            // region centred on the tap.
            MeteringPoint point = barcodeScanBottomSheetDialog.binding.cameraPreview.getMeteringPointFactory().createPoint(motionEvent.getX(), motionEvent.getY(), 0.15F);
            // Flag 7 is FLAG_AF | FLAG_AE | FLAG_AWB (1 + 2 + 4), so focus, exposure and white
            // balance all use the point.
            FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point, 7);
            FocusMeteringAction action = builder.build();
            barcodeScanBottomSheetDialog.preview.getCamera().getCameraControl().startFocusAndMetering(action);
        }
        // Returning true consumes every touch, including DOWN and MOVE, so no other touch handling
        // on this view sees them.
        return true;
    }
}
