package pe.foreground;

import pe.resume.ResumeListener;

/** One per process: holds the listener of the activity resumed last (CEBaseActivity.onResume). */
public final class ForegroundTracker {
    public volatile ResumeListener resumeListener;

    public static final class Holder {
        public static final ForegroundTracker INSTANCE = new ForegroundTracker();
    }
}
