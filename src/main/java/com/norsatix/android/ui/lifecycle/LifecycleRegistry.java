/*
 * Keeps one process-wide observer, created when the class is first loaded, which registers itself
 * with the process lifecycle in its constructor. It passes the process start and stop callbacks on
 * to a weakly held listener. The other callbacks only defer to the interface defaults.
 */
package com.norsatix.android.ui.lifecycle;

import java.lang.ref.WeakReference;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import pe.dalnodex.StateListener;

/**
 * Observes the process lifecycle and forwards start and stop events to the registered {@link StateListener}.
 */
public class LifecycleRegistry implements DefaultLifecycleObserver {
    
    /**
     * Built eagerly, so first use of the class subscribes it. INSTANCE copies this reference once,
     * so a later reassignment here would not reach INSTANCE.
     */
    public static LifecycleRegistry instance = new LifecycleRegistry();
    
    /**
     * Weak, so the listener is not kept alive. While this is null or cleared, start and stop
     * events are dropped.
     */
    public WeakReference<StateListener> lifecycleListener;

    /** The same registry under the name activities use, and the activity now in front (held weakly). */
    public static final LifecycleRegistry INSTANCE = instance;
    public WeakReference<android.app.Activity> currentActivity;
    
    private LifecycleRegistry() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }
    
    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }
    
    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }
    
    @Override
    public void onStart(LifecycleOwner owner) {
        if (lifecycleListener != null && lifecycleListener.get() != null) {
            lifecycleListener.get().onStart2();
        }
    }
    
    @Override
    public void onStop(LifecycleOwner owner) {
        if (lifecycleListener != null && lifecycleListener.get() != null) {
            lifecycleListener.get().onStop2();
        }
    }
    
    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
}
