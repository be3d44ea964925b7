/*
 * Builds an agent configuration that holds only a context and an app key; build() throws
 * IllegalArgumentException without a context, and every other field keeps a fixed zero, null or
 * false.
 */
package com.appdynamics.eumagent.runtime;

import android.content.Context;

/**
 * Plain stand-in for the AppDynamics agent configuration (com.appdynamics.eumagent.runtime.
 * AgentConfiguration), which is not served. Only the builder calls and fields the app reads.
 */
public final class AgentConfiguration {
    public final Context context;
    public final String appKey;
    public final int loggingLevel;
    /** 0: no interaction capture. */
    public final int interactionCaptureMode;
    public final Object crashCallback;
    public final boolean screenshotsEnabled;
    public final boolean jsAgentInjectionEnabled;

    private AgentConfiguration(Builder builder) {
        this.context = builder.context;
        this.appKey = builder.appKey;
        this.loggingLevel = 0;
        this.interactionCaptureMode = 0;
        this.crashCallback = null;
        this.screenshotsEnabled = false;
        this.jsAgentInjectionEnabled = false;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "AgentConfiguration{appKey='" + appKey + "', loggingLevel=" + loggingLevel
                + ", interactionCaptureMode=" + interactionCaptureMode + "}";
    }

    public static final class Builder {
        private Context context;
        private String appKey;

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AgentConfiguration build() {
            if (context == null) {
                throw new IllegalArgumentException("context is required");
            }
            return new AgentConfiguration(this);
        }
    }
}
