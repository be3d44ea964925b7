package pe.resume;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Made by each activity on resume and handed to ForegroundTracker: it remembers that activity,
 * held weakly so a finished activity is not kept alive.
 */
public class ResumeListener {
    public final WeakReference<Activity> activity;

    public ResumeListener(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
