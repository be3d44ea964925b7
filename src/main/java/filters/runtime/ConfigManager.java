/*
 * Keeps the server-side configuration in memory, backed by the file adeum-config in the storage
 * directory. The constructor reads that file, falling back to fixed defaults if reading throws,
 * then registers for ServerConfig events. Each applyUpdate merges an incoming ServerConfig into
 * the held config and rewrites the whole file. The screenshot and JS injection queries report a
 * feature as on only when both the local AgentConfiguration and the server config allow it.
 */
package filters.runtime;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import filters.agent.AgentHolder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class ConfigManager implements EventRegistry.Listener {
    public ConfigManager(StorageDirectory storage, AgentConfiguration agentConfig, EventRegistry eventRegistry) {
        this.storage = storage;

        // applyUpdate writes to the same file name, so a saved update is reloaded on the next
        // construction.
        File file = new File(storage.directory, "adeum-config");
        ServerConfig loaded = null;
        boolean readFailed = false;
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            loaded = ServerConfig.read(new ConfigReader(reader));
        } catch (IOException ex) {
            ADLog.logAgentError("Failed to read config file", ex);
            readFailed = true;
        } finally {
            // A failed close is only logged, so construction continues with whatever was read.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                ADLog.logAgentError("Failed to close config file reader", ex);
            }
        }

        // Fall back to defaults when the stored config could not be read
        if (readFailed) {
            // Defaults are screenshots off, opt-in off, enabled, active and JS injection on,
            // timestamp 0 and an interval of 3000.
            loaded = new ServerConfig();
            loaded.screenshotsEnabled = false;
            loaded.screenshotCapturePermitted = false;
            loaded.optInFlag = false;
            loaded.enabledFlag = true;
            loaded.activeFlag = true;
            loaded.jsAgentInjectionEnabled = true;
            loaded.timestamp = 0L;
            loaded.interval = 3000L;
        }
        config = loaded;

        this.agentConfig = agentConfig;

        // Registration comes last, so an update delivered through the registry finds config and
        // agentConfig already set.
        eventRegistry.addListener(ServerConfig.class, this);
    }

    @Override public final void applyUpdate(Object event) {
        if (!(event instanceof ServerConfig)) {
            return;
        }

        ServerConfig update = ((ServerConfig)event);
        Long timestamp = update.timestamp;
        if (timestamp == null) {
            ADLog.logAgentError("Server-side AgentConfiguration has no timestamp!");
            return;
        }
        // An update without a timestamp is dropped before any field changes; otherwise its
        // timestamp is always taken.
        config.timestamp = timestamp;

        // A null field in the update means unchanged, so a partial update keeps earlier values.
        if (update.screenshotCapturePermitted != null) {
            config.screenshotCapturePermitted = update.screenshotCapturePermitted;
        }
        if (update.screenshotsEnabled != null) {
            config.screenshotsEnabled = update.screenshotsEnabled;
        }
        if (update.optInFlag != null) {
            config.optInFlag = update.optInFlag;
        }
        if (update.jsAgentInjectionEnabled != null) {
            config.jsAgentInjectionEnabled = update.jsAgentInjectionEnabled;
        }
        if (update.enabledFlag != null) {
            config.enabledFlag = update.enabledFlag;
        }
        if (update.activeFlag != null) {
            config.activeFlag = update.activeFlag;
        }
        if (update.interval != null) {
            // Interval has a floor of 100: an update of 50 or 100 stores 100, while 3000 stays
            // 3000.
            config.interval = update.interval <= 100L ? Long.valueOf(100L) : update.interval;
        }
        // The allow list is replaced as given rather than merged.
        config.allowList = update.allowList;

        File file = new File(storage.directory, "adeum-config");
        FileWriter writer = null;
        try {
            // FileWriter truncates the file, so the full merged config is written each time.
            writer = new FileWriter(file);
            ConfigWriter configWriter = new ConfigWriter(writer);
            config.write(configWriter);
        } catch (IOException ex) {
            ADLog.logAgentError("Failed to write config file", ex);
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ex) {
                ADLog.logAgentError("Failed to close config file writer", ex);
            }
        }
    }

    public final boolean isScreenshotBlocked() {
        // Blocked unless both the local agent and the server enable screenshots.
        if (isScreenshotsEnabled()) {
            EventRegistry registry = AgentHolder.layoutIdMap;
            ADLog.logVerbose("screenshotsBlocked() called, current value: " + false);
            return false;
        }
        return true;
    }

    public final boolean isAllowed(String sessionId) {
        // An empty list allows every session id; otherwise only listed ids pass.
        if (config.allowList.isEmpty()) {
            return true;
        }
        return config.allowList.contains(sessionId);
    }

    public final boolean isScreenshotsEnabled() {
        return agentConfig.screenshotsEnabled && config.screenshotsEnabled;
    }

    public final boolean isScreenshotCapturePermitted() {
        // Needs screenshots enabled on both sides plus the server's capture permission.
        return !isScreenshotBlocked() && config.screenshotCapturePermitted;
    }

    public final boolean isJsInjectionEnabled() {
        return agentConfig.jsAgentInjectionEnabled && config.jsAgentInjectionEnabled;
    }

    private final StorageDirectory storage;
    /**
     * The reference is final, but its fields change in place on each update.
     */
    public final ServerConfig config;
    public final AgentConfiguration agentConfig;
}
