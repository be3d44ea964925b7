package filters.agent;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import filters.instrumentation.CrashReporter;
import filters.instrumentation.HierarchyCapture;
import filters.instrumentation.InputCapture;
import filters.instrumentation.SelectionCapture;
import filters.instrumentation.TouchCapture;
import filters.runtime.EventRegistry;

/**
 * Process-wide state of the monitoring agent that CEApplication starts. The agent keeps what it
 * is given in memory and reports nothing to any server.
 */
public final class AgentHolder {
    public static AgentHolder instance;
    public static boolean initializationStarted;
    /** Set once StartupTask has run; events are dispatched only after that. */
    public static volatile boolean started;
    public static int interactionCaptureMode;
    public static TouchCapture touchCapture;
    public static InputCapture inputCapture;
    public static SelectionCapture selectionCapture;
    public static HierarchyCapture hierarchyCapture;
    public static CrashReporter crashReporter;
    public static ScheduledThreadPoolExecutor executor;
    public static final EventDispatcher dispatcher = new EventDispatcher();
    public static final EventDispatcher collector = dispatcher;
    /** Agent events by type; ConfigManager listens here for server settings. */
    public static final EventRegistry layoutIdMap = new EventRegistry();
    private static final String buildId = UUID.randomUUID().toString();

    public final AgentConfiguration configuration;
    public final Config config = new Config();

    public AgentHolder(AgentConfiguration configuration) {
        this.configuration = configuration;
    }

    /** One id per process run. */
    public static String getAppBuildId(AgentConfiguration configuration) {
        return buildId;
    }

    public static void setUserData(String key, String value) {
        ADLog.log(1, "setUserData(key='%s', value='%s') called", key, value);
        if (started && key != null) {
            dispatcher.userData.put(key, value == null ? "" : value);
        }
    }

    /** Server-side agent settings; the agent is never enabled, so no JS agent is injected. */
    public static final class Config {
        public final Settings settings = new Settings();

        public boolean isEnabled() {
            return false;
        }
    }

    public static final class Settings {
        public boolean jsAgentEnabled;
    }

    /**
     * Runs on the agent thread after start: makes the agent instance and opens dispatching.
     */
    public static final class StartupTask implements Runnable {
        public final AgentConfiguration configuration;
        public final String appBuildId;
        public final ScheduledThreadPoolExecutor executor;

        public StartupTask(AgentConfiguration configuration, String appBuildId, ScheduledThreadPoolExecutor executor) {
            this.configuration = configuration;
            this.appBuildId = appBuildId;
            this.executor = executor;
        }

        @Override
        public void run() {
            synchronized (AgentHolder.class) {
                instance = new AgentHolder(configuration);
                started = true;
            }
            ADLog.logInfo("Agent started, appBuildID = " + appBuildId);
        }
    }
}
