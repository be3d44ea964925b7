/* Stands in for AppDynamics' network instrumentation callbacks (analytics SDK, not served): plain no-ops. */
package com.appdynamics.eumagent.runtime;

import java.io.IOException;
import java.net.URLConnection;

public final class InstrumentationCallbacks {
    public static void requestAboutToBeSent(URLConnection connection) {
    }

    public static void requestSent(URLConnection connection) {
    }

    public static void requestHarvestable(URLConnection connection) {
    }

    public static void networkError(URLConnection connection, IOException e) {
    }
}
