package filters.instrumentation;

import filters.agent.EventDispatcher;

/**
 * Records selections (list items, spinners) as agent events.
 */
public class SelectionCapture {
    public final EventDispatcher collector;

    public SelectionCapture(EventDispatcher collector) {
        this.collector = collector;
    }

    public void onSelect(Object view) {
        collector.dispatch("select " + view.getClass().getSimpleName());
    }
}
