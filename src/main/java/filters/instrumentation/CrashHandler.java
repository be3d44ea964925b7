package filters.instrumentation;

/**
 * Turns an uncaught throwable into the agent's crash record.
 */
public class CrashHandler {
    public String describe(Thread thread, Throwable error) {
        return "crash in " + thread.getName() + ": " + error;
    }
}
