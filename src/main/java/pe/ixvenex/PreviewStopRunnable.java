package pe.ixvenex;

public final class PreviewStopRunnable implements Runnable {

    /**
     * The runnable is stateless, so one shared instance is reused.
     */
    public static final PreviewStopRunnable instance = new PreviewStopRunnable();

    @Override
    public void run() {
        // Only loads the static field of g2.
        g2.f ignored = g2.l;
    }
}
