/*
 * Called from HierarchyCapture's root touch listener; each touch becomes one "touch" event naming
 * the view's simple class.
 */
package filters.instrumentation;

import filters.agent.EventDispatcher;

/**
 * Records taps on views as agent events.
 */
public class TouchCapture {
    public final EventDispatcher collector;

    public TouchCapture(EventDispatcher collector) {
        this.collector = collector;
    }

    public void onTouch(Object view) {
        collector.dispatch("touch " + view.getClass().getSimpleName());
    }
}
