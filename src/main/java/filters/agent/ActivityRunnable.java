package filters.agent;

import android.app.Activity;
import android.view.View;

import filters.instrumentation.HierarchyCapture;

/**
 * Posted on the UI thread at agent start: hooks interaction capture into the current activity's
 * views.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;

    public ActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HierarchyCapture capture = AgentHolder.hierarchyCapture;
        if (capture != null && activity.getWindow() != null) {
            View decor = activity.getWindow().getDecorView();
            capture.attach(decor);
        }
    }
}
