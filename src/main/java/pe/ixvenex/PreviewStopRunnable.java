package pe.ixvenex;

import androidx.camera.core.ImageCapture;

public final class PreviewStopRunnable implements Runnable {

    /**
     * The runnable is stateless, so one shared instance is reused.
     */
    public static final PreviewStopRunnable instance = new PreviewStopRunnable();

    @Override
    public void run() {
        // Only loads the static field of ImageCapture.
        ImageCapture.Defaults ignored = ImageCapture.DEFAULT_CONFIG;
    }
}
