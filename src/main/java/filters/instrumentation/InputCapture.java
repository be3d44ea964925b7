/*
 * Sends one "input" event per call to the shared dispatcher, naming only the view's simple class.
 */
package filters.instrumentation;

import filters.agent.EventDispatcher;

/**
 * Records text input as agent events.
 */
public class InputCapture {
    public final EventDispatcher collector;

    public InputCapture(EventDispatcher collector) {
        this.collector = collector;
    }

    public void onInput(Object view) {
        // A null view throws here.
        collector.dispatch("input " + view.getClass().getSimpleName());
    }
}
