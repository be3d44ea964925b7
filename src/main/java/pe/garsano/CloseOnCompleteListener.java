/*
 * Closes the camera frame once the ML Kit task finishes, on success or failure alike, so the
 * analysis pipeline can deliver further frames.
 */
package pe.garsano;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.camera.core.ImageProxy;

/**
 * Close image on completion of ML Kit processing.
 */
public final class CloseOnCompleteListener implements OnCompleteListener {
    public final ImageProxy closeable;

    public CloseOnCompleteListener(ImageProxy closeable) {
        this.closeable = closeable;
    }

    @Override
    public void onComplete(Task task) {
        closeable.close();
    }
}
