package pe.calveto;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named conditions, each met or not, and actions that wait until every condition is met. An
 * action handed over while all are met runs at once; otherwise it runs, on the main thread, as
 * soon as the last condition is met. Actions run once, in the order they were handed over.
 * Conditions keep the order in which they were first named.
 */
public class PreferenceStore {
    /** Settings the owners give the store; actions always wait and run in order. */
    public boolean ordered;
    public boolean enabled;
    public boolean active;
    public boolean queueEnabled;
    public boolean conditionsEnabled;

    public final Map<String, Boolean> conditions = new LinkedHashMap<>();
    public final List<Runnable> pending = new ArrayList<>();

    public synchronized void put(String name, boolean met) {
        conditions.put(name, met);
        runIfReady();
    }

    /** Forgets the conditions and the waiting actions (e.g. once the session has ended). */
    public synchronized void reset() {
        conditions.clear();
        pending.clear();
    }

    public void setCondition(String name, boolean met) {
        put(name, met);
    }

    public synchronized boolean isReady() {
        for (Boolean met : conditions.values()) {
            if (!met) {
                return false;
            }
        }
        return true;
    }

    public synchronized void onComplete(Runnable action) {
        pending.add(action);
        runIfReady();
    }

    public void commit(Runnable action) {
        onComplete(action);
    }

    public void runWhenReady(Runnable action) {
        onComplete(action);
    }

    private void runIfReady() {
        if (pending.isEmpty() || !isReady()) {
            return;
        }
        final List<Runnable> ready = new ArrayList<>(pending);
        pending.clear();
        Runnable runAll = new Runnable() {
            @Override
            public void run() {
                for (Runnable action : ready) {
                    action.run();
                }
            }
        };
        if (!ordered && Looper.myLooper() == Looper.getMainLooper()) {
            runAll.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runAll);
        }
    }
}
