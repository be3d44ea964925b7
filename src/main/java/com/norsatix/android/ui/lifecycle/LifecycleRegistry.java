package com.norsatix.android.ui.lifecycle;

import java.lang.ref.WeakReference;

import pe.e2.c;
import pe.e2.d;
import pe.e2.m;
import pe.e2.v;
import pe.dalnodex.StateListener;

/**
 * Observes the process lifecycle and forwards start and stop events to the registered {@link StateListener}.
 */
public class LifecycleRegistry implements d {
    
    /**
     * The constructor is private, so this is the only instance and the registration in the
     * constructor runs exactly once.
     */
    public static LifecycleRegistry instance = new LifecycleRegistry();
    
    /**
     * Held weakly so this registry does not keep the listener alive; a null or cleared reference
     * turns start and stop into no-ops.
     */
    public WeakReference<StateListener> lifecycleListener;
    
    private LifecycleRegistry() {
        v.a_4.g.a(this);
    }
    
    @Override
    public void g(m owner) {
        c.c(this, owner);
    }
    
    @Override
    public void e(m owner) {
        c.a(this, owner);
    }
    
    @Override
    public void d(m owner) {
        c.d(this, owner);
    }
    
    @Override
    public void onStart(m owner) {
        if (lifecycleListener != null && lifecycleListener.get() != null) {
            lifecycleListener.get().onStart2();
        }
    }
    
    @Override
    public void onStop(m owner) {
        if (lifecycleListener != null && lifecycleListener.get() != null) {
            lifecycleListener.get().onStop();
        }
    }
    
    @Override
    public void onDestroy(m owner) {
        c.b(this, owner);
    }
}
