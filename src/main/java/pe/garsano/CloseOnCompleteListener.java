package pe.garsano;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import pe.ixvenex.CameraFrame;

/**
 * Close image on completion of ML Kit processing.
 */
public final class CloseOnCompleteListener implements OnCompleteListener {
    public final CameraFrame closeable;

    public CloseOnCompleteListener(CameraFrame closeable) {
        this.closeable = closeable;
    }

    @Override
    public void onComplete(Task task) {
        // Runs whether the task succeeds or fails, so the frame is closed either way.
        closeable.close();
    }
}
