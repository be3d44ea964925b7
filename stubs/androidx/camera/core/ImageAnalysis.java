// Stands in for CameraX's ImageAnalysis use case: hands each frame of the stand-in camera to the
// analyzer on the analyzer's executor.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public synchronized void clearAnalyzer() {
        executor = null;
        analyzer = null;
    }

    synchronized boolean deliver(final ImageProxy frame) {
        final Analyzer target = analyzer;
        if (target == null || executor == null) {
            return false;
        }
        // Every frame is queued with no backpressure, unlike CameraX, whose default keeps only the
        // latest frame while the analyzer is busy.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                target.analyze(frame);
            }
        });
        return true;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
