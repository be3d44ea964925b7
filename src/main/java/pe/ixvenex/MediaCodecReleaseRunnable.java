/*
 * Deferred codec cleanup. run() releases the codec only when releaseOnFinish was true at
 * construction and a non-null codec was given; otherwise it does nothing.
 */
package pe.ixvenex;

import android.media.MediaCodec;

/**
 * Calls {@link MediaCodec#release()} if {@code releaseOnFinish} is {@code true}.
 */
public final class MediaCodecReleaseRunnable implements Runnable {

    public final boolean releaseOnFinish;
    public final MediaCodec codec;

    public MediaCodecReleaseRunnable(boolean releaseOnFinish,
            MediaCodec codec) {
        this.releaseOnFinish = releaseOnFinish;
        this.codec = codec;
    }

    @Override
    public void run() {
        if (releaseOnFinish && codec != null) {
            codec.release();
        }
    }

}
