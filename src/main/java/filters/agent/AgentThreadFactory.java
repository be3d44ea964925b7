package filters.agent;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the agent's daemon threads, all under the given name.
 */
public final class AgentThreadFactory implements ThreadFactory {
    public final String name;

    public AgentThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
