package sdk.pendo.io.settings;

import android.content.Context;

import sdk.pendo.io.SdkCore;

/**
 * Plain stand-in for the Pendo SDK's context holder (sdk.pendo.io.settings.ContextHolder), which is
 * not served: it gives the context the SDK was started with.
 */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return SdkCore.getContext();
    }
}
